/*
 * Shows the view model's bitmap in a preview with two choices: delete calls confirmDelete and
 * cancel calls cancel on the view model. No observable is registered, so the image is set only
 * when bind runs. A bitmap that changes later in the view model stays unseen until the next bind.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.bradefen.BR;
import com.bradefen.R;
import com.bradefen.ui.photopicker.PhotoPreviewDialogViewModel;

/**
 * Binding of the photo preview: the photo, deleting it or keeping it.
 */
public class FragmentPhotoPreviewBinding extends ViewModelBinding<PhotoPreviewDialogViewModel> {

    public final android.widget.ImageView photo;
    public final android.widget.Button deleteButton;
    public final android.widget.Button cancelButton;

    public FragmentPhotoPreviewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1, BR.viewModel);
        this.photo = root.findViewById(R.id.photo_preview_image);
        this.deleteButton = root.findViewById(R.id.photo_preview_delete_button);
        this.cancelButton = root.findViewById(R.id.photo_preview_cancel_button);
        setRootTag(root);
    }

    @Override
    protected void bind(PhotoPreviewDialogViewModel vm) {
        photo.setImageBitmap(vm.getBitmap());
        deleteButton.setOnClickListener(v -> vm.confirmDelete());
        cancelButton.setOnClickListener(v -> vm.cancel());
    }

}
