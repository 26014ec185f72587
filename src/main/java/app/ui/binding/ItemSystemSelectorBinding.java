/*
 * Keeps a system selector row in step with a SystemSelectorItem through the dirty-flag cycle.
 * setViewModel and onFieldChange set bits, and requestRebind schedules executeBindings.
 * executeBindings takes and clears the bits under the lock, re-reads only the observables whose
 * own bit, the item bit or the full bit is set, re-registers them, and then updates the title and
 * the arrow and click state. onClick forwards a tap on the row to the item.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.bradefen.BR;

/**
 * Binds the system selector row of the system details (SystemSelectorItem): the system's name,
 * and the arrow and the row's click when more than one system is available. Bit 0x1 is
 * multipleSystemsAvailable, 0x2 the title, 0x4 the item and 0x8 a full rebind.
 */
public class ItemSystemSelectorBinding extends ItemTextImageBinding implements callback.ClickHandler.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public ItemSystemSelectorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots, which the private constructor casts: 0 the root
        // ConstraintLayout, 1 the title text and 2 the arrow image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSystemSelectorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 is multipleSystemsAvailable and 1 the title, the ids passed to
        // updateRegistration in executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.titleText.setTag(null);
        this.iconImage.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new callback.ClickHandler(this, 1);
        // Leaves only the full-rebind bit 0x8, which both masks in executeBindings contain, so the
        // first pass sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced, not ORed, because 0x8 alone already selects every
                // section.
                mDirtyFlags = 0x8L;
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
            setViewModel((app.ui.details.SystemSelectorItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable app.ui.details.SystemSelectorItem ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both masks 0xd and 0xe, so a new item re-reads and re-registers both
            // observables.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a change notice for the whole observable counts; a notice naming a single property
        // is ignored.
        if (fieldId != BR._all) {
            return false;
        }
        switch (localFieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            case 1 :
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are read and cleared in one locked step, so a change arriving during the
            // pass sets a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean multiple = null;
        boolean multipleGet = false;
        androidx.databinding.ObservableField<java.lang.String> title = null;
        java.lang.String titleGet = null;
        app.ui.details.SystemSelectorItem viewModel = this.viewModel;

        // 0xd is 0x1, 0x4 and 0x8. For example, a title change sets only 0x2, and 0x2 & 0xd is 0,
        // so this block is skipped and only the 0xe blocks run.
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.multipleSystemsAvailable
                    multiple = viewModel.getMultipleSystemsAvailable();
                }
                // Registering null when there is no item removes the listener left on the previous
                // item's observable.
                updateRegistration(0, multiple);
                if (multiple != null) {
                    multipleGet = multiple.get();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    title = viewModel.getTitle();
                }
                updateRegistration(1, title);
                if (title != null) {
                    titleGet = title.get();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The arrow shows, and the row answers a tap, only when there is a system to switch to.
            app.binding.adapters.ViewBindingsKt.setVisibleOrGone(this.iconImage, multipleGet);
            // With a single system, or with no item, multipleGet is false, so the listener is
            // removed and the row ignores taps.
            this.rootLayout.setOnClickListener(multipleGet ? clickListener : null);
            this.rootLayout.setClickable(multipleGet);
        }
    }
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // The item is read at tap time, so a tap after setViewModel(null) does nothing.
        app.ui.details.SystemSelectorItem viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onDetailsClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
