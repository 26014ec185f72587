/*
 * Binds the meter reading screen. Seven observables in slots 0 to 6 lead to new binds, which
 * redraw the list, the error and progress states and the save button. The screen arguments arrive
 * through setArgs, which requests a rebind. The first bind that sees non-null arguments passes
 * them to handleArguments, and the argsHandled flag stops later binds from passing them again.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.bradefen.BR;
import com.bradefen.R;
import com.bradefen.ui.meterReadings.MeterReadingsViewModel;

/**
 * Binding of the meter readings: the meters, the save button and the error state with its retry. The screen arguments are handed to the view model once.
 */
public class FragmentMeterReadingsBinding extends ViewModelBinding<MeterReadingsViewModel> {

    public final android.widget.Button infoButton;
    public final androidx.recyclerview.widget.RecyclerView meterList;
    public final android.widget.TextView errorMessage;
    public final android.widget.Button retryButton;
    public final android.widget.ProgressBar progress;
    public final android.widget.Button saveButton;

    /**
     * The arguments are held here until bind runs, because only bind has the view model to hand
     * them to.
     */
    private com.bradefen.ui.meterReadings.MeterReadingsFragmentArgs args;
    private boolean argsHandled;

    public void setArgs(com.bradefen.ui.meterReadings.MeterReadingsFragmentArgs args) {
        this.args = args;
        requestRebind();
    }

    public FragmentMeterReadingsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 7, BR.viewModel);
        this.infoButton = root.findViewById(R.id.meter_readings_info_button);
        this.meterList = root.findViewById(R.id.meter_readings_list);
        this.errorMessage = root.findViewById(R.id.meter_readings_error_message);
        this.retryButton = root.findViewById(R.id.meter_readings_retry_button);
        this.progress = root.findViewById(R.id.meter_readings_progress);
        this.saveButton = root.findViewById(R.id.meter_readings_save_button);
        setRootTag(root);
    }

    @Override
    protected void bind(MeterReadingsViewModel vm) {
        updateRegistration(0, vm.getContentVisible());
        updateRegistration(1, vm.getErrorVisible());
        updateRegistration(2, vm.getErrorMessage());
        updateRegistration(3, vm.getProgressVisible());
        updateRegistration(4, vm.getLoadingVisible());
        updateRegistration(5, vm.getSaveEnabled());
        updateRegistration(6, vm.getSaveButtonText());
        if (meterList.getAdapter() != vm.getGroupItems()) {
            meterList.setAdapter(vm.getGroupItems());
        }
        // The flag is set to true and never cleared, so arguments reach the view model once per
        // binding; a second setArgs only stores the new value and requests a rebind.
        if (args != null && !argsHandled) {
            argsHandled = true;
            vm.handleArguments(args);
        }
        // The list and the error views take their visibility from separate flags, so both can show
        // at the same time if the view model sets both.
        meterList.setVisibility(vm.getContentVisible().get() ? View.VISIBLE : View.GONE);
        errorMessage.setVisibility(vm.getErrorVisible().get() ? View.VISIBLE : View.GONE);
        errorMessage.setText(vm.getErrorMessage().get());
        retryButton.setVisibility(vm.getErrorVisible().get() ? View.VISIBLE : View.GONE);
        // The progress bar shows when either flag is set. For example, progress true and loading
        // false still shows it; it hides only when both flags are false.
        progress.setVisibility(vm.getProgressVisible().get() || vm.getLoadingVisible().get() ? View.VISIBLE : View.GONE);
        saveButton.setEnabled(vm.getSaveEnabled().get());
        saveButton.setText(vm.getSaveButtonText().get());
        infoButton.setOnClickListener(v -> vm.showInfoDialog());
        retryButton.setOnClickListener(v -> vm.retryLoad());
        saveButton.setOnClickListener(v -> vm.save());
    }

}
