/*
 * Binds two ObservableField<String> digits of a DigitPairViewModel into two text views, digit one
 * into labelView and digit two into label. Three observables are registered: local field 0 is the
 * digit-two field, 1 the view model and 2 the digit-one field, and each one's change notification
 * sets its own bit in mDirtyFlags. executeBindings snapshots and clears the bits and rereads only
 * the fields whose own bit or whose model changed. It re-registers those fields, so a replaced
 * field object moves the listener, then writes the text.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.bradefen.BR;
import com.bradefen.R;
import com.bradefen.ui.belnolin.DigitPairViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class BelnoLinBinding2 extends BelnoLinBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The two icon views are found by id at slots 3 and 4; slots 1 and 2 are tagged text views
        // and slot 0 is the root.
        sViewsWithIds.put(R.id.indicator_left_icon_view, 3);
        sViewsWithIds.put(R.id.indicator_right_icon_view, 4);
    }
    // 0x1: digit two, 0x2: view model, 0x4: digit one, 0x8: full rebind
    private long mDirtyFlags = -1L;
    // views
    private final ConstraintLayout container;
    private final TextView label;

    public BelnoLinBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BelnoLinBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of local observable slots, ids 0 through 2 as dispatched in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[1]
            );
        this.labelView.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.label = (TextView) bindings[2];
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            if (BR.viewModel == variableId) {
                setViewModel((DigitPairViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(DigitPairViewModel ViewModel) {
        // Registers the model at local field 1, so a BR._all change of the model itself comes back
        // through onChangeBelnoLinObservable.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Go by the id, not the handler name: id 0 (digit two) sets 0x1, id 1 (model) sets 0x2, id
        // 2 (digit one) sets 0x4, matching the masks in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleObservable((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeBelnoLinObservable((DigitPairViewModel) object, fieldId);
            case 2 :
                return onChangeDescriptionObservable((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleObservable(ObservableField<String> TitleObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBelnoLinObservable(DigitPairViewModel BelnoLinObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDescriptionObservable(ObservableField<String> DescriptionObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
            mDirtyFlags = 0;
        }
        DigitPairViewModel viewModel = this.mViewModel;
        ObservableField<String> viewModelDigitOne = null;
        String viewModelDigitOneGet = null;
        ObservableField<String> viewModelDigitTwo = null;
        String viewModelDigitTwoGet = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xb is digit two, model and full rebind; a new model also rereads digit two because
            // its field object may differ.
            if ((dirtyFlags & 0xbL) != 0) {

                if (viewModel != null) {
                    // read viewModel.digitTwo
                    viewModelDigitTwo = viewModel.getDigitTwo();
                }
                // Re-registering at local field 0 even with null unhooks the previous digit-two
                // field whenever the model or the field changed.
                updateRegistration(0, viewModelDigitTwo);


                if (viewModelDigitTwo != null) {
                    // read viewModel.digitTwo.get()
                    viewModelDigitTwoGet = viewModelDigitTwo.get();
                }
            }
            // 0xe is digit one, model and full rebind. When only digit one changed, dirtyFlags is
            // 0x4: 0x4 & 0xe is nonzero and 0x4 & 0xb is zero, so only labelView is rewritten.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.digitOne
                    viewModelDigitOne = viewModel.getDigitOne();
                }
                updateRegistration(2, viewModelDigitOne);


                if (viewModelDigitOne != null) {
                    // read viewModel.digitOne.get()
                    viewModelDigitOneGet = viewModelDigitOne.get();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // With a null model or field the string stays null and is passed on as the text.
            TextViewBindingAdapter.setText(this.labelView, viewModelDigitOneGet);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            TextViewBindingAdapter.setText(this.label, viewModelDigitTwoGet);
        }
    }
}
