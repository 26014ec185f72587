/*
 * Binds a day-resolution settings screen to DayResolutionSettingsViewModel. The container view
 * receives the view model, and the secondary button is enabled from the model's hasChanges
 * observable. The confirm button calls onSaveClick and the secondary button calls onBackPressed.
 * Dirty bits come from setViewModel, from the observable registered at local field 0 and from
 * invalidateAll; executeBindings takes and clears them, rereads the observable and updates only
 * the views whose bits are set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.bradefen.BR;
import com.bradefen.R;
import com.bradefen.ui.commonViews.BaseViewContainer;
import com.bradefen.ui.settings.items.monitor.dayResolution.DayResolutionSettingsViewModel;

import callback.ClickHandler;

public class DayResolutionSettingsBinding3 extends DayResolutionSettingsBinding2 implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the middle guideline is found by id, at slot 4; slot 0 is the scroll view root and
        // slots 1 to 3 are tagged views.
        sViewsWithIds.put(R.id.guideline_middle, 4);
    }
    // 0x1: enabled observable, 0x2: view model, 0x4: full rebind
    private long mDirtyFlags = -1L;
    // views
    private final ScrollView scrollView;
    // listeners
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    public DayResolutionSettingsBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DayResolutionSettingsBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, for the hasChanges boolean at local field 0.
        super(bindingComponent, root, 1
            , (MaterialButton) bindings[2]
            , (Guideline) bindings[4]
            , (BaseViewContainer) bindings[1]
            , (MaterialButton) bindings[3]
            );
        this.confirmButton.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.container.setTag(null);
        this.secondaryButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Only BR.viewModel is accepted. Any other id returns false, so the caller knows
            // nothing was set.
            if (BR.viewModel == variableId) {
                setViewModel((DayResolutionSettingsViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(DayResolutionSettingsViewModel ViewModel) {
        // The model is not registered itself, so changes inside it reach the views only through
        // its hasChanges observable or another setViewModel call.
        this.mViewModel = ViewModel;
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
                return onChangeDayResolutionObservable((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDayResolutionObservable(ObservableBoolean DayResolutionObservable, int fieldId) {
        // Only BR._all marks the screen dirty. Other property ids return false and cause no
        // rebind.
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
        boolean dayResolutionEnabled = false;
        ObservableBoolean dayResolutionEnabledObservable = null;
        DayResolutionSettingsViewModel viewModel = this.mViewModel;

        // 0x7 is every bit, so any pending change rereads the observable; with a null model null
        // is registered, which drops the listener on the previous observable.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read dayResolution.enabled.observable
                    dayResolutionEnabledObservable = viewModel.getHasChanges();
                }
                updateRegistration(0, dayResolutionEnabledObservable);


                if (dayResolutionEnabledObservable != null) {
                    // read dayResolution.enabled.observable.get()
                    dayResolutionEnabled = dayResolutionEnabledObservable.get();
                }
        }
        // Listeners attach on a full rebind; they read mViewModel at click time, so a later
        // setViewModel needs no reattachment.
        if ((dirtyFlags & 0x4L) != 0) {

            this.confirmButton.setOnClickListener(mCallback1);
            this.secondaryButton.setOnClickListener(mCallback2);
        }
        // 0x6 is model or full rebind: a hasChanges flip alone (0x1) does not pass the model to
        // the container again.
        if ((dirtyFlags & 0x6L) != 0) {

            this.container.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With a null model or observable, dayResolutionEnabled stays false and the secondary
            // button is disabled.
            this.secondaryButton.setEnabled(dayResolutionEnabled);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // Source id 1 is the confirm button (save) and 2 the secondary button (back), as set in
        // the constructor; a null model makes either click do nothing.
        switch(sourceId) {
            case 1: {
                DayResolutionSettingsViewModel viewModel = this.mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onSaveClick();
                }
                break;
            }
            case 2: {
                DayResolutionSettingsViewModel viewModel = this.mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onBackPressed();
                }
                break;
            }
        }
    }
}
