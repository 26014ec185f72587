/*
 * Shows the photo step that supplies the back image. The picker's description and photo count are
 * drawn, and the first selected photo, or null when none is selected, is handed to the view
 * model's back image state. The picker's photo list is registered in slot 0, so each added photo
 * leads to a new bind that updates the count and the back image together.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.bradefen.BR;
import com.bradefen.R;
import com.bradefen.ui.fieldExchange.registration.steps.FieldExchangeRegistrationStepsViewModel;

/**
 * Binding of registration step 3: the photos picked for the step, one button to add one and one to go on.
 */
public class FragmentFieldExchangeRegistationStep3Binding extends ViewModelBinding<FieldExchangeRegistrationStepsViewModel> {

    public final android.widget.TextView description;
    public final android.widget.TextView photoCount;
    public final android.widget.Button addPhotoButton;
    public final android.widget.Button nextButton;

    public FragmentFieldExchangeRegistationStep3Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1, BR.viewModel);
        this.description = root.findViewById(R.id.field_exchange_step3_description);
        this.photoCount = root.findViewById(R.id.field_exchange_step3_photo_count);
        this.addPhotoButton = root.findViewById(R.id.field_exchange_step3_add_photo_button);
        this.nextButton = root.findViewById(R.id.field_exchange_step3_next_button);
        setRootTag(root);
    }

    @Override
    protected void bind(FieldExchangeRegistrationStepsViewModel vm) {
        updateRegistration(0, vm.getStep3PhotoPicker().getPhotos());
        description.setText(vm.getStep3PhotoPicker().getDescriptionRes());
        photoCount.setText(String.valueOf(vm.getStep3PhotoPicker().getPhotos().get().size()));
        // findFirst on an empty selection yields null, which clears the back image. With [C, D]
        // selected, C is set and D is not used here.
        vm.getBackImageState().setImage(vm.getStep3PhotoPicker().selectedPhotos().stream().findFirst().orElse(null));
        // Rebinding replaces both listeners, so they target the step 3 picker of the current view
        // model.
        addPhotoButton.setOnClickListener(v -> vm.getStep3PhotoPicker().addPhoto());
        nextButton.setOnClickListener(v -> vm.emitNextStep());
    }

}
