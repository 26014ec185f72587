/*
 * Keeps two item containers in step with a BelnoLinViewModel's two DigitPairViewModel children.
 * Replacing the view model (bit 0x4) or invalidating everything (0x8) makes the next pass re-read
 * both children. A whole-object change in one child sets only that child's bit, 0x1 or 0x2,
 * through onFieldChange. executeBindings takes the flags under the lock, re-registers a listener
 * on each child it re-reads, and then hands digitsOne to rightItemContainer and digitsTwo to
 * leftItemContainer.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bradefen.BR;
import com.bradefen.R;
import com.bradefen.ui.commonViews.BaseItemViewContainer;
import com.bradefen.ui.belnolin.DigitPairViewModel;
import com.bradefen.ui.belnolin.BelnoLinViewModel;

/**
 * Binds an BelnoLinViewModel to two item containers, one per digit pair. Dirty bits: 0x1 means
 * digitsOne changed, 0x2 means digitsTwo changed, 0x4 means the view model was replaced and 0x8
 * means a full invalidation.
 */
public class BelnoLinBinding4 extends BelnoLinBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Views found by id are given binding slots 3 to 9. Slots 0 to 2 (the root frame and the
        // two containers) are filled from tagged views out of the 10 slots that mapBindings
        // allocates.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.island_mode_value_text, 3);
        sViewsWithIds.put(R.id.island_mode_unit_text, 4);
        sViewsWithIds.put(R.id.island_mode_description_text, 5);
        sViewsWithIds.put(R.id.island_mode_status_text, 6);
        sViewsWithIds.put(R.id.status_bar_view, 7);
        sViewsWithIds.put(R.id.island_mode_name_text, 8);
        sViewsWithIds.put(R.id.island_mode_icon, 9);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x8 at
     * once.
     */
    private long mDirtyFlags = -1L;

    public BelnoLinBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private BelnoLinBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed here is the number of observable slots, and it matches the two cases
        // handled in onFieldChange.
        super(bindingComponent, root, 2, (View) bindings[7], (BaseItemViewContainer) bindings[1],
                (BaseItemViewContainer) bindings[2], (TextView) bindings[5], (TextView) bindings[8],
                (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[3], (ImageView) bindings[9]);

        // Clears the binding tags that mapBindings used to find these views, now that they are
        // held as fields.
        this.rightItemContainer.setTag(null);

        this.leftItemContainer.setTag(null);

        mboundView0 = android.widget.FrameLayout.class.cast(bindings[0]);

        mboundView0.setTag(null);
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
            // The full-invalidation bit alone is enough, because both the 0xd and 0xe masks
            // include 0x8.
            mDirtyFlags = 8L;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((BelnoLinViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The field is written before the lock is taken. Bit 0x4 is in both 0xd and 0xe, so the next
     * pass re-reads and re-registers both children.
     */
    public void setViewModel(@Nullable BelnoLinViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number passed to updateRegistration: slot 0 holds digitsOne and
     * slot 1 holds digitsTwo.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onObservable0Changed((DigitPairViewModel) object, fieldId);
            case 1:
                return onObservable1Changed((DigitPairViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Only a BR._all notification marks the slot dirty. A change reported for a single property id
     * returns false and causes no rebind.
     */
    private boolean onObservable0Changed(DigitPairViewModel Observable0, int fieldId) {
        // BR._all stands for a change of the whole object
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onObservable1Changed(DigitPairViewModel Observable1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing happen together under the lock, so a change that arrives during
            // this pass sets new bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DigitPairViewModel viewModelDigitsOne = null;
        com.bradefen.ui.belnolin.BelnoLinViewModel viewModel = this.viewModel;
        DigitPairViewModel viewModelDigitsTwo = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // For example, if digitsOne fires BR._all, the flags are 0x1. Then 0x1 & 0xd is
            // nonzero, so digitsOne is re-read, while 0x1 & 0xe is 0, so digitsTwo and
            // leftItemContainer are left untouched.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.digitsOne
                    viewModelDigitsOne = viewModel.getDigitsOne();
                }
                // Runs even when the child is null, so the listener slot follows the current child
                // and does not stay on an earlier one.
                updateRegistration(0, viewModelDigitsOne);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.digitsTwo
                    viewModelDigitsTwo = viewModel.getDigitsTwo();
                }
                updateRegistration(1, viewModelDigitsTwo);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Uses the same mask as the read above, so the local it passes was filled in this same
            // pass, or is null when viewModel is null.
            this.rightItemContainer.setViewModel(viewModelDigitsOne);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.leftItemContainer.setViewModel(viewModelDigitsTwo);
        }
    }
}
