/*
 * Offers the three actions of the photo selection dialog, each a single call on the view model:
 * take a new photo, pick an existing image, or cancel. Nothing is observed, so bind only sets the
 * three click listeners. Each bind replaces the listeners set by an earlier one, so they call the
 * view model passed most recently.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.bradefen.BR;
import com.bradefen.R;
import com.bradefen.ui.photopicker.PhotoSelectionDialogViewModel;

/**
 * Binding of the photo selection: take a photo, pick one from the gallery, or cancel.
 */
public class FragmentPhotoSelectionBinding extends ViewModelBinding<PhotoSelectionDialogViewModel> {

    public final android.widget.Button takePhotoButton;
    public final android.widget.Button pickImageButton;
    public final android.widget.Button cancelButton;

    public FragmentPhotoSelectionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1, BR.viewModel);
        this.takePhotoButton = root.findViewById(R.id.photo_selection_take_button);
        this.pickImageButton = root.findViewById(R.id.photo_selection_pick_button);
        this.cancelButton = root.findViewById(R.id.photo_selection_cancel_button);
        setRootTag(root);
    }

    @Override
    protected void bind(PhotoSelectionDialogViewModel vm) {
        takePhotoButton.setOnClickListener(v -> vm.takePhoto());
        pickImageButton.setOnClickListener(v -> vm.pickImage());
        cancelButton.setOnClickListener(v -> vm.cancel());
    }

}
