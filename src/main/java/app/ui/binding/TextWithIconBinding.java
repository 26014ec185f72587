/*
 * Binds an error-state handler to a linear layout and its text: the handler's drawable observable
 * sets the layout's background, and its boolean observable drives the text's visibility. Bits are
 * 0x1 for the drawable slot, 0x2 for the flag slot, 0x4 for a replaced handler and 0x8 for a full
 * invalidation. executeBindings re-reads an observable only when its own bit or a shared bit is
 * set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bradefen.BR;

public class TextWithIconBinding extends SingleTextBinding  {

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
    private final LinearLayout containerLayout;

    public TextWithIconBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two tagged views: the layout at index 0 and the text at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TextWithIconBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots, for the drawable (0) and the flag (1), matching the cases of
        // onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            );
        this.titleText.setTag(null);
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 appears in both masks (0xd and 0xe), so on its own it refreshes both the
                // background and the visibility.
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
        if (9 == variableId) {
            setItemModel((app.ui.state.ErrorStateHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemModel(@Nullable app.ui.state.ErrorStateHandler ItemModel) {
        // The handler itself is not registered as an observable; only its two fields are, inside
        // executeBindings.
        this.viewModel = ItemModel;
        synchronized(this) {
            // 0x4 is in both masks, so replacing the handler re-reads both fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIconDrawable((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 1 :
                return onChangeVisibleFlag((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIconDrawable(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> iconDrawable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisibleFlag(androidx.databinding.ObservableBoolean visibleFlag, int fieldId) {
        if (fieldId == BR._all) {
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
            // The bits are copied and cleared under the lock, so changes made during the pass are
            // kept for the next one.
            mDirtyFlags = 0;
        }
        app.ui.state.ErrorStateHandler ItemModel = this.viewModel;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelIconDrawable = null;
        android.graphics.drawable.Drawable viewModelIconDrawableGet = null;
        androidx.databinding.ObservableBoolean viewModelVisibleFlag = null;
        boolean viewModelVisibleFlagGet = false;

        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd is 0x8, 0x4 and 0x1: full invalidation, a new handler or a drawable change.
                // Example: if only the flag changes (0x2), this branch is skipped and the
                // background is left as it is.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (ItemModel != null) {
                            viewModelIconDrawable = ItemModel.getBackgroundDrawable();
                        }
                        updateRegistration(0, viewModelIconDrawable);


                        if (viewModelIconDrawable != null) {
                            viewModelIconDrawableGet = viewModelIconDrawable.get();
                        }
                }
                // 0xe is 0x8, 0x4 and 0x2. With a null handler or observable the flag stays false,
                // and false is passed to the text's visibility setter.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (ItemModel != null) {
                            viewModelVisibleFlag = ItemModel.getProgressVisible();
                        }
                        updateRegistration(1, viewModelVisibleFlag);


                        if (viewModelVisibleFlag != null) {
                            viewModelVisibleFlagGet = viewModelVisibleFlag.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            app.binding.adapters.ViewBindingsKt.setVisibleOrInvisible(this.titleText, (viewModelVisibleFlagGet));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null drawable, from a null handler or observable, is passed straight to
            // setBackground.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.containerLayout, (viewModelIconDrawableGet));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
