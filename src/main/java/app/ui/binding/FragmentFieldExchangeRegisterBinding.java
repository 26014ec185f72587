/*
 * Shows the outcome of registering for a field exchange using three view model observables: the
 * status text, a loading flag that shows or removes the progress bar, and a failure flag that
 * shows the retry button. Each observable has its own slot, so a change to any of them leads to a
 * new bind that redraws all three. Retry calls registerForFieldExchange again, and finish ends the
 * flow.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.bradefen.BR;
import com.bradefen.R;
import com.bradefen.ui.fieldExchange.registration.steps.FieldExchangeRegistrationStepsViewModel;

/**
 * Binding of the registration's last screen: the upload and registration status, a retry when it failed, and the finish.
 */
public class FragmentFieldExchangeRegisterBinding extends ViewModelBinding<FieldExchangeRegistrationStepsViewModel> {

    public final android.widget.TextView statusMessage;
    public final android.widget.ProgressBar progress;
    public final android.widget.Button retryButton;
    public final android.widget.Button finishButton;

    public FragmentFieldExchangeRegisterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 3, BR.viewModel);
        this.statusMessage = root.findViewById(R.id.field_exchange_register_status);
        this.progress = root.findViewById(R.id.field_exchange_register_progress);
        this.retryButton = root.findViewById(R.id.field_exchange_register_retry_button);
        this.finishButton = root.findViewById(R.id.field_exchange_register_finish_button);
        setRootTag(root);
    }

    @Override
    protected void bind(FieldExchangeRegistrationStepsViewModel vm) {
        updateRegistration(0, vm.getStatusMessage());
        updateRegistration(1, vm.getLoading());
        updateRegistration(2, vm.getRegistrationFailed());
        statusMessage.setText(vm.getStatusMessage().get());
        // GONE rather than INVISIBLE frees the space when no load runs or nothing failed, so the
        // remaining views close up.
        progress.setVisibility(vm.getLoading().get() ? View.VISIBLE : View.GONE);
        retryButton.setVisibility(vm.getRegistrationFailed().get() ? View.VISIBLE : View.GONE);
        retryButton.setOnClickListener(v -> vm.registerForFieldExchange());
        finishButton.setOnClickListener(v -> vm.emitFinish());
    }

}
