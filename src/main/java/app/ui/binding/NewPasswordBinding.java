/*
 * Abstract binding base for a new-password screen that holds submit and cancel buttons, an image,
 * a title, an AutoReleaseRecyclerView and a container, plus a NewPasswordViewModel field. The
 * constructor only stores the views and passes the observable slot count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.bradefen.ui.login.passwordReset.NewPasswordViewModel;
import com.bradefen.utils.recyclerutils.AutoReleaseRecyclerView;

public abstract class NewPasswordBinding extends ViewDataBinding {

    public final MaterialButton submitButton;
    public final ImageView passwordImage;
    public final AutoReleaseRecyclerView recyclerView;
    public final TextView titleText;
    public final ConstraintLayout container;
    public final MaterialButton cancelButton;
    /**
     * Null until a subclass assigns it; nothing in this class reads it.
     */
    protected NewPasswordViewModel viewModel;

    protected NewPasswordBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton submitButton, ImageView passwordImage, AutoReleaseRecyclerView recyclerView, TextView titleText, ConstraintLayout container, MaterialButton cancelButton) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.passwordImage = passwordImage;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.container = container;
        this.cancelButton = cancelButton;
    }
}
