/*
 * Binds a layout holding one primary button and three text views to an ErrorScreen view model. Its
 * only behavior is that a click on the primary button calls showError on the current model. The
 * public constructor collects the inflated views into an array, the private one hands them to
 * ButtonPanelBinding, and invalidateAll schedules the first executeBindings pass. setViewModel and
 * observable changes set bits in mDirtyFlags under the object lock, and executeBindings takes and
 * clears those bits, attaching the click listener on a full rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import callback.ClickHandler;
import app.ui.textfield.ErrorScreen;
import com.bradefen.BR;
import com.bradefen.R;

public class ActionButtonsBinding extends ButtonPanelBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array, here slots 2 to 4 for the three text views
     * passed to super; slots 0 and 1 (root and button) are found through binding tags instead.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.connection_step_title, 2);
        sViewsWithIds.put(R.id.alexa_connection_step_1_subtitle_view, 3);
        sViewsWithIds.put(R.id.alexa_connection_step_1_detail_view, 4);
    }
    // 0x1: view model, 0x2: full rebind
    private long mDirtyFlags = -1L;
    // views
    private final ConstraintLayout rootLayout;
    // listeners
    private final View.OnClickListener mCallback1;

    public ActionButtonsBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings is told to expect 5 views, matching slot indices 0 through 4 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActionButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (MaterialButton) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        // Clearing the tag removes the layout binding tag that mapBindings used to locate this
        // view.
        this.primaryButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        // invalidateAll sets the full-rebind bit, so the first executeBindings pass attaches the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: any earlier bits are replaced by the
                // full-rebind bit alone, which covers everything they would have triggered.
                mDirtyFlags = 0x2L;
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
                setViewModel((ErrorScreen) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(ErrorScreen ViewModel) {
        // Registering at local field id 0 routes later property changes of this model to
        // onFieldChange with localFieldId 0; passing null drops the previous registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActionObservable((ErrorScreen) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActionObservable(ErrorScreen Action, int fieldId) {
        // Only a whole-object change (BR._all) marks the model dirty; notifications for a single
        // property id return false and schedule nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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

        // Only the full-rebind bit matters here: dirtyFlags 0x1 from setViewModel alone skips the
        // block, because the listener reads mViewModel when clicked rather than at bind time.
        if ((dirtyFlags & 0x2L) != 0) {

            this.primaryButton.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // The model is read at click time, so a click after setViewModel(null) does nothing.
        ErrorScreen viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.showError();
        }
    }
}
