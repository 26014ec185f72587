/*
 * Binds an InstallerDialogViewModel to a dialog: the installer state it exposes is handed to the
 * item container view, and the button forwards taps to dismissDialog. setViewModel sets bit 0x2, a
 * change notification from the installer state sets 0x1 and invalidateAll sets 0x4.
 * executeBindings reads the state when any of these bits is set and registers it again as local
 * field 0. It attaches the button listener only on a full rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;

import com.bradefen.BR;
import com.bradefen.R;
import com.bradefen.ui.commonViews.InstallerInfoViewModel;
import com.bradefen.ui.missingProduct.dialog.InstallerDialogViewModel;

public class InstallerDialogBinding extends AbstractInstallerDialogBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 3 and 4 hold views found only by id; the constructor passes them to the
        // superclass.
        sViewsWithIds.put(R.id.card_subtitle_text, 3);
        sViewsWithIds.put(R.id.details_card, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    private final com.google.android.material.button.MaterialButton button;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Starts with every bit set; invalidateAll in the constructor replaces this with 0x4.
     */
    private long mDirtyFlags = -1L;

    public InstallerDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root container, 1 the item container, 2 the button and 3 and 4 the
        // id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private InstallerDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (com.google.android.material.card.MaterialCardView) bindings[4]
                , (com.bradefen.ui.commonViews.BaseItemViewContainer) bindings[1]
                , (android.widget.TextView) bindings[3]
                );
        // itemContainer is the superclass field built from slot 1; its tag is cleared because this
        // binding passes it a view model.
        this.itemContainer.setTag(null);
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.button = (com.google.android.material.button.MaterialButton) bindings[2];
        this.button.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both masks in executeBindings, so the first pass sets the state
                // and the listener.
                mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((InstallerDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable InstallerDialogViewModel ViewModel) {
        // The view model itself is not registered as an observer. Only the installer state it
        // returns is observed, so a different state object from getInstallerState shows only after
        // another setViewModel or a full rebind.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.bradefen.ui.commonViews.InstallerInfoViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Handles field 0, the installer state. For BR._all it sets 0x1 and returns true; other ids
     * return false.
     */
    private boolean onChangeViewModel(InstallerInfoViewModel ViewModelInstallerState, int fieldId) {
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
            // Copies and clears the flags under the lock, so a change made during the update
            // triggers another pass.
            mDirtyFlags = 0;
        }
        com.bradefen.ui.missingProduct.dialog.InstallerDialogViewModel viewModel = this.viewModel;
        com.bradefen.ui.commonViews.InstallerInfoViewModel viewModelInstallerState = null;

        // 0x7 covers all three bits; for example, after setViewModel only, the flags are 0x2 and
        // the state is read.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.installerState
                    viewModelInstallerState = viewModel.getInstallerState();
                }
            // Registered even when null, which drops the observer on the previous state; it
            // follows the read so that it watches the object passed on below.
            updateRegistration(0, viewModelInstallerState);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null state, from a null model or a null return, is passed on unchanged.
            this.itemContainer.setViewModel(viewModelInstallerState);
        }
        // The listener is set only on a full rebind; the handler object never changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.button.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.bradefen.ui.missingProduct.dialog.InstallerDialogViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // With no view model set, a tap does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // viewModel.dismissDialog()
            viewModel.dismissDialog();
        }
    }

}
