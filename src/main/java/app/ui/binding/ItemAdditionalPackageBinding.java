/*
 * Fills a package row from an AdditionalPackageItem. The constructor looks up the three text views
 * by id once, and bind copies the item's name, activation date and features into them.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.bradefen.BR;
import com.bradefen.R;
import com.bradefen.ui.additionalPackages.AdditionalPackageItem;

/**
 * Binding of one additional package: its name, its activation day and its features.
 */
public class ItemAdditionalPackageBinding extends ViewModelBinding<AdditionalPackageItem> {

    public final android.widget.TextView name;
    public final android.widget.TextView activationDate;
    public final android.widget.TextView features;

    public ItemAdditionalPackageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, BR.viewModel);
        this.name = root.findViewById(R.id.item_additional_package_name);
        this.activationDate = root.findViewById(R.id.item_additional_package_activation_date);
        this.features = root.findViewById(R.id.item_additional_package_features);
        setRootTag(root);
    }

    /**
     * bind registers no observables, so the row changes only when bind runs again with an item.
     */
    @Override
    protected void bind(AdditionalPackageItem vm) {
        name.setText(vm.getName());
        // The date is not shown on its own: it is the argument of the
        // additional_packages_activated_on string, so the resource sets the wording around it.
        activationDate.setText(getRoot().getContext().getString(R.string.additional_packages_activated_on, vm.getActivationDate()));
        features.setText(vm.getFeatures());
    }

}
