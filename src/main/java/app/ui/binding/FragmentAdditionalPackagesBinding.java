/*
 * Finds the list, error text, retry button and progress bar by id and, on bind, fills them from
 * the view model. The list gets the view model's package adapter, and the error text and retry
 * button show together while the error state is true. The progress bar shows while either of two
 * loading flags is true. Four observable fields are registered, one per slot, so a change to any
 * of them can lead to another bind.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.bradefen.BR;
import com.bradefen.R;
import com.bradefen.ui.additionalPackages.AdditionalPackagesViewModel;

/**
 * Binding of the additional packages: the packages, one row each, and the error state with its retry.
 */
public class FragmentAdditionalPackagesBinding extends ViewModelBinding<AdditionalPackagesViewModel> {

    public final androidx.recyclerview.widget.RecyclerView packageList;
    public final android.widget.TextView errorMessage;
    public final android.widget.Button retryButton;
    public final android.widget.ProgressBar progress;

    public FragmentAdditionalPackagesBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots are reserved, matching registrations 0 to 3 in bind.
        super(bindingComponent, root, 4, BR.viewModel);
        this.packageList = root.findViewById(R.id.additional_packages_list);
        this.errorMessage = root.findViewById(R.id.additional_packages_error_message);
        this.retryButton = root.findViewById(R.id.additional_packages_retry_button);
        this.progress = root.findViewById(R.id.additional_packages_progress);
        setRootTag(root);
    }

    @Override
    protected void bind(AdditionalPackagesViewModel vm) {
        updateRegistration(0, vm.getErrorState());
        updateRegistration(1, vm.getErrorMessage());
        updateRegistration(2, vm.getProgressVisible());
        updateRegistration(3, vm.getLoadingState());
        // The adapters are compared by identity, so a bind with the same adapter object leaves the
        // list's attached adapter in place.
        if (packageList.getAdapter() != vm.getPackageItems()) {
            packageList.setAdapter(vm.getPackageItems());
        }
        errorMessage.setVisibility(vm.getErrorState().get() ? View.VISIBLE : View.GONE);
        errorMessage.setText(vm.getErrorMessage().get());
        retryButton.setVisibility(vm.getErrorState().get() ? View.VISIBLE : View.GONE);
        // For example, progressVisible false with loadingState true still shows the bar.
        progress.setVisibility(vm.getProgressVisible().get() || vm.getLoadingState().get() ? View.VISIBLE : View.GONE);
        // Each bind sets a new listener that replaces the previous one, so a retry goes to the
        // view model bound last.
        retryButton.setOnClickListener(v -> vm.retry());
    }

}
