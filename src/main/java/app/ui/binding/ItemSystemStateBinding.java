/*
 * Keeps a system state badge in step with a StatusItem through the dirty-flag cycle. setViewModel,
 * and any change to the item's five observables, set bits and schedule a pass. executeBindings
 * re-reads all five, re-registers them in slots 0 to 4 and applies text, colours and visibility
 * together, while the click listener is set only on a full rebind. A tap on the badge calls the
 * item's showDescription.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.bradefen.BR;

/**
 * Binds a system state badge (StatusItem): its text in the state's text and background colours,
 * and the info icon that opens the state's explanation. Bits: 0x1 textColorRes, 0x2
 * backgroundColorRes, 0x4 text, 0x8 textVisible, 0x10 descriptionVisible, 0x20 the item and 0x40
 * a full rebind.
 */
public class ItemSystemStateBinding extends ListItemBinding implements callback.ClickHandler.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView stateText;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public ItemSystemStateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 the root LinearLayout, 1 the state text, 2 the image passed to the parent
        // as avatarView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSystemStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields, one for each observable registered in executeBindings.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[2]
            );
        this.avatarView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.stateText = (android.widget.TextView) bindings[1];
        this.stateText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new callback.ClickHandler(this, 1);
        // Leaves only bit 0x40, which both the 0x7f mask and the listener mask contain, so the
        // first pass sets everything, the click listener included.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((app.ui.details.StatusItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable app.ui.details.StatusItem Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // For example, a text change arrives as local field 2 and sets 0x4; a local id of 5 or
        // more, or a notice naming one property, returns false and schedules nothing.
        if (fieldId != BR._all || localFieldId < 0 || localFieldId > 4) {
            return false;
        }
        // Local field n is observable n of executeBindings, and sets bit 1 << n.
        synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.ui.details.StatusItem presenter = mPresenter;
        // All five observables are read and registered on every pass, whatever bit is set, so
        // switching items always moves the listeners to the new item's observables, and a null
        // item clears them.
        androidx.databinding.ObservableInt textColor = presenter != null ? presenter.getTextColorRes() : null;
        androidx.databinding.ObservableInt backgroundColor = presenter != null ? presenter.getBackgroundColorRes() : null;
        androidx.databinding.ObservableField<java.lang.String> text = presenter != null ? presenter.getText() : null;
        androidx.databinding.ObservableBoolean textVisible = presenter != null ? presenter.getTextVisible() : null;
        androidx.databinding.ObservableBoolean descriptionVisible = presenter != null ? presenter.getDescriptionVisible() : null;
        updateRegistration(0, textColor);
        updateRegistration(1, backgroundColor);
        updateRegistration(2, text);
        updateRegistration(3, textVisible);
        updateRegistration(4, descriptionVisible);

        // 0x7f covers every bit, so any pending change reapplies the text, both colours and both
        // visibilities at once; only the click listener waits for 0x40.
        if ((dirtyFlags & 0x7fL) != 0) {
            // The colours are resolved values; 0 means the item has no colour combination.
            int textColorGet = textColor != null ? textColor.get() : 0;
            int backgroundColorGet = backgroundColor != null ? backgroundColor.get() : 0;
            boolean descriptionVisibleGet = descriptionVisible != null && descriptionVisible.get();
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stateText, text != null ? text.get() : null);
            // When a colour is 0 its setter is skipped, and the view keeps whatever colour it had
            // before.
            if (textColorGet != 0) {
                this.stateText.setTextColor(textColorGet);
                // The icon is tinted with the text colour, so text and icon match whenever a
                // colour is set.
                app.binding.adapters.ViewBindingsKt.setImageTint(this.avatarView, textColorGet);
            }
            if (backgroundColorGet != 0) {
                app.binding.adapters.ViewBindingsKt.setBackgroundTint(this.rootLayout, backgroundColorGet);
            }
            // The whole badge, icon included, is gone unless textVisible is true, and a null item
            // hides it.
            app.binding.adapters.ViewBindingsKt.setVisibleOrGone(this.rootLayout, textVisible != null && textVisible.get());
            app.binding.adapters.ViewBindingsKt.setVisibleOrGone(this.avatarView, descriptionVisibleGet);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            this.rootLayout.setOnClickListener(clickListener);
        }
    }
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // The item is read at tap time, so with no item bound the tap does nothing.
        app.ui.details.StatusItem presenter = mPresenter;
        if (presenter != null) {
            presenter.showDescription();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
