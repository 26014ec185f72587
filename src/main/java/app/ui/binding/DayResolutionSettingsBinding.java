/*
 * Binds a settings screen's radio group to a DayResolutionSettingsViewModel. The view model's
 * ObservableInt holds the id of the radio button to check, and its change listener is installed on
 * the group. setViewModel and changes to the observable set dirty bits. executeBindings checks the
 * stored id before installing the listener. Only the group and the root are bound; the title,
 * description and three radio buttons are just handed to the base class.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bradefen.BR;
import com.bradefen.R;
import com.bradefen.ui.settings.items.monitor.dayResolution.DayResolutionSettingsViewModel;

import androidx.databinding.adapters.RadioGroupBindingAdapter;

/**
 * Dirty bits: 0x1 for a selected id change, 0x2 for a replaced view model and 0x4 for full
 * invalidation.
 */
public class DayResolutionSettingsBinding extends DayResolutionBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These five views are found by id at indices 2 to 6; only the radio group at index 1 and
        // the root at 0 come from binding tags.
        sViewsWithIds.put(R.id.day_resolution_settings_description_text, 2);
        sViewsWithIds.put(R.id.day_resolution_settings_title_text, 3);
        sViewsWithIds.put(R.id.quarter_hour_button, 4);
        sViewsWithIds.put(R.id.five_minute_button, 5);
        sViewsWithIds.put(R.id.hour_button, 6);
    }

    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public DayResolutionSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DayResolutionSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, for the selected id. The base class receives the title (3), the
        // description (2), the group (1), and then the five-minute (5), hour (6) and quarter-hour
        // (4) buttons.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.RadioGroup) bindings[1]
                , (android.widget.RadioButton) bindings[5]
                , (android.widget.RadioButton) bindings[6]
                , (android.widget.RadioButton) bindings[4]
        );
        this.resolutionGroup.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies inside both masks 0x7 and 0x6, so the first pass checks the selected id and
            // installs the listener.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id returns false so the caller knows the
        // variable does not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((DayResolutionSettingsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The view model itself is not observed; only its selected id is registered, in slot 0.
     */
    public void setViewModel(DayResolutionSettingsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelFlag((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelFlag(androidx.databinding.ObservableInt ViewModelFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelFlag = 0;
        RadioGroup.OnCheckedChangeListener viewModelGetCheckedChangeListener = null;
        DayResolutionSettingsViewModel viewModel = this.viewModel;

        // Under mask 0x7 the selected id is re-read and re-registered for any change, a new view
        // model included.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.ObservableInt viewModelSelectedResolution = null;
            if (viewModel != null) {
                // read viewModel.getSelectedId()
                viewModelSelectedResolution = viewModel.getSelectedId();
            }
            updateRegistration(0, viewModelSelectedResolution);
            if (viewModelSelectedResolution != null) {
                viewModelFlag = viewModelSelectedResolution.get();
            }
        }
        // Mask 0x6 leaves out 0x1, so a change of the selected id does not reinstall the listener.
        if ((dirtyFlags & 0x6L) != 0) {

            if (viewModel != null) {
                // read viewModel.getCheckedChangeListener()
                viewModelGetCheckedChangeListener = viewModel.getCheckedChangeListener();
            }
        }
        // check runs before the listener is installed. A checked-change it causes therefore
        // reaches the listener from an earlier pass, and none at all on the first pass.
        if ((dirtyFlags & 0x7L) != 0) {
            this.resolutionGroup.check(viewModelFlag);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The null third argument means no InverseBindingListener, so the selection is not
            // written back through data binding; only the view model's own listener sees user
            // changes.
            RadioGroupBindingAdapter.setListeners(this.resolutionGroup, viewModelGetCheckedChangeListener, null);
        }
    }
}
