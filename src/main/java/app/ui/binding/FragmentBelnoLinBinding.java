/*
 * Binds the island mode dialog: ten views are mapped by tag and passed to the base, and the view
 * model's two digit pairs go into the first and second item containers. setViewModel,
 * onFieldChange and invalidateAll set dirty bits and request a rebind. executeBindings takes the
 * bits and clears them under the lock, then refreshes each container whose bits are set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bradefen.BR;
import com.bradefen.ui.commonViews.BaseItemViewContainer;
import com.bradefen.ui.belnolin.DigitPairViewModel;
import com.bradefen.ui.belnolin.BelnoLinViewModel;

/**
 * Binds the island mode dialog: the view model's two digit pairs go into the two item containers.
 * Dirty bits: 0x1 digitsOne, 0x2 digitsTwo, 0x4 view model, 0x8 full rebind. All ten slots are
 * found by tag.
 */
public class FragmentBelnoLinBinding extends BelnoLinBindingBase {

    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces this with 0x8.
     */
    private long mDirtyFlags = -1L;

    public FragmentBelnoLinBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects ten tagged views. Index 0 only has its tag cleared, and indices 1
        // to 9 go to the base.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, null));
    }

    private FragmentBelnoLinBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots are used: 0 for digitsOne and 1 for digitsTwo. The view at index 3
        // is passed before the containers at 1 and 2, so the base's parameter order does not
        // follow the indices.
        super(bindingComponent, root, 2, (View) bindings[3], (BaseItemViewContainer) bindings[1],
                (BaseItemViewContainer) bindings[2], (TextView) bindings[4], (TextView) bindings[5],
                (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (ImageView) bindings[9]);
        ((View) bindings[0]).setTag(null);
        for (int i = 1; i < 10; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns 0x8, which replaces pending bits, and 0x8 alone passes both masks in
            // executeBindings.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((BelnoLinViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable BelnoLinViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field id 0 counts, and slots above 1 are ignored. Slot 0 marks 0x1 and slot 1 marks
        // 0x2.
        if (fieldId != 0 || localFieldId > 1) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits under the lock keeps changes made during binding for the
        // next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BelnoLinViewModel viewModel = this.viewModel;
        DigitPairViewModel digitsOne = null;
        DigitPairViewModel digitsTwo = null;
        // 0xd covers 0x1, 0x4 and 0x8, which are a digitsOne change, a new view model or a full
        // rebind. For example, flags 0x2 skip this block and leave the first container as it was.
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                digitsOne = viewModel.getDigitsOne();
            }
            // With no view model, the slot is registered with null and the container receives
            // null.
            updateRegistration(0, digitsOne);
            this.firstContainer.setViewModel(digitsOne);
        }
        // 0xe covers 0x2, 0x4 and 0x8, the same causes applied to the second pair.
        if ((dirtyFlags & 0xeL) != 0) {
            if (viewModel != null) {
                digitsTwo = viewModel.getDigitsTwo();
            }
            updateRegistration(1, digitsTwo);
            this.secondContainer.setViewModel(digitsTwo);
        }
    }
}
