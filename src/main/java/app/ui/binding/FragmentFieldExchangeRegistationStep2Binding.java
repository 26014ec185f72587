/*
 * Shows the photo step that supplies the front image. The picker's description and photo count are
 * drawn, and the first selected photo, or null when none is selected, is handed to the view
 * model's front image state. The picker's photo list is registered in slot 0, so each added photo
 * leads to a new bind that updates the count and the front image together.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.bradefen.BR;
import com.bradefen.R;
import com.bradefen.ui.fieldExchange.registration.steps.FieldExchangeRegistrationStepsViewModel;

/**
 * Binding of registration step 2: the photos picked for the step, one button to add one and one to go on.
 */
public class FragmentFieldExchangeRegistationStep2Binding extends ViewModelBinding<FieldExchangeRegistrationStepsViewModel> {

    public final android.widget.TextView description;
    public final android.widget.TextView photoCount;
    public final android.widget.Button addPhotoButton;
    public final android.widget.Button nextButton;

    public FragmentFieldExchangeRegistationStep2Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1, BR.viewModel);
        this.description = root.findViewById(R.id.field_exchange_step2_description);
        this.photoCount = root.findViewById(R.id.field_exchange_step2_photo_count);
        this.addPhotoButton = root.findViewById(R.id.field_exchange_step2_add_photo_button);
        this.nextButton = root.findViewById(R.id.field_exchange_step2_next_button);
        setRootTag(root);
    }

    @Override
    protected void bind(FieldExchangeRegistrationStepsViewModel vm) {
        updateRegistration(0, vm.getStep2PhotoPicker().getPhotos());
        description.setText(vm.getStep2PhotoPicker().getDescriptionRes());
        photoCount.setText(String.valueOf(vm.getStep2PhotoPicker().getPhotos().get().size()));
        // findFirst on an empty selection yields null, which clears the front image. With [A, B]
        // selected, A is set and B is not used here.
        vm.getFrontImageState().setImage(vm.getStep2PhotoPicker().selectedPhotos().stream().findFirst().orElse(null));
        // The listeners are replaced on every bind, so they always act on the picker of the view
        // model bound last.
        addPhotoButton.setOnClickListener(v -> vm.getStep2PhotoPicker().addPhoto());
        nextButton.setOnClickListener(v -> vm.emitNextStep());
    }

}
