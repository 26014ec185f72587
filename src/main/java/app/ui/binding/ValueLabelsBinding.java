/*
 * Binds a TitleMessageViewModel, whose title and message are ObservableInt values, to two
 * TextViews, value and label. setViewModel and changes to either int set bits in mDirtyFlags and
 * schedule a rebind. executeBindings clears the flags, re-reads only the flagged ints and
 * re-registers those observables. It then passes each int to TextView.setText(int), which treats
 * it as a string resource id.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.bradefen.BR;
import com.bradefen.ui.commonViews.TitleMessageViewModel;

public class ValueLabelsBinding extends TextPairBinding4 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout container;

    /**
     * Bit 1 is the message, 2 the title, 4 the model and 8 a full rebind. The -1 start value is
     * replaced by 8 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    /**
     * The 3 is the number of local observable ids, 0 to 2. Slots 1 and 2 become the base class's
     * text views, and slot 0, the root, is kept as container.
     */
    private ValueLabelsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 3
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );

        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.label.setTag(null);
        this.value.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * This handler serves local id 0, which executeBindings registers to the message;
     * onChangeViewModelSecondValue serves id 1, the title. Both accept only BR._all.
     */
    private boolean onChangeViewModelFirstValue(ObservableInt observableInt, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }

        synchronized (this) {
            mDirtyFlags |= 1L;
        }

        return true;
    }

    private boolean onChangeViewModelSecondValue(ObservableInt observableInt, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }

        synchronized (this) {
            mDirtyFlags |= 2L;
        }

        return true;
    }

    /**
     * Bit 4 is in masks 13, 14 and 15, so a change reported on the model re-reads both ints.
     */
    private boolean onChangeViewModel(TitleMessageViewModel titleMessageViewModel, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }

        synchronized (this) {
            mDirtyFlags |= 4L;
        }

        return true;
    }

    /**
     * Registers the model as local id 2, replacing any earlier model's listener, then marks bit 4
     * so both ints are re-read, notifies BR.viewModel and schedules a rebind.
     */
    public void setViewModel(@Nullable TitleMessageViewModel viewModel) {
        updateRegistration(2, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        TitleMessageViewModel viewModel = this.viewModel;
        int viewModelMessageGet = 0;
        ObservableInt viewModelMessage = null;
        int viewModelTitleGet = 0;
        ObservableInt viewModelTitle = null;

        // 15 is 1 + 2 + 4 + 8; mask 13 leaves out the title bit and mask 14 the message bit.
        // Example: a title change sets only bit 2, so 14 & 2 re-reads the title and sets value,
        // while 13 & 2 is 0 and label is left unchanged.
        if ((dirtyFlags & 15L) != 0L) {

            if ((dirtyFlags & 13L) != 0L) {
                viewModelMessage = viewModel != null ? viewModel.getMessage() : null;
                updateRegistration(0, viewModelMessage);

                if (viewModelMessage != null) {
                    viewModelMessageGet = viewModelMessage.get();
                }
            }

            if ((dirtyFlags & 14L) != 0L) {
                viewModelTitle = viewModel != null ? viewModel.getTitle() : null;
                updateRegistration(1, viewModelTitle);

                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
        }

        if ((dirtyFlags & 13L) != 0L) {
            // The message goes to label and the title goes to value.
            this.label.setText(viewModelMessageGet);
        }
        if ((dirtyFlags & 14L) != 0L) {
            this.value.setText(viewModelTitleGet);
        }
    }

    /**
     * Pending only while a dirty bit is set, since this layout has no included bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is in every mask, so the next pass re-reads and sets both texts.
            mDirtyFlags = 8L;
        }
        super.requestRebind();
    }

    /**
     * Id 0 is the message, 1 the title and 2 the model; any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelFirstValue((ObservableInt) object, fieldId);
            case 1:
                return onChangeViewModelSecondValue((ObservableInt) object, fieldId);
            case 2:
                return onChangeViewModel((TitleMessageViewModel) object, fieldId);
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((TitleMessageViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * mapBindings fills a 3-slot array with no include table and no id map, so all three views are
     * found through the layout's binding tags alone.
     */
    public ValueLabelsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
}
