/*
 * Holds the seven views of a password reset layout, handed in by a subclass constructor and kept
 * in final public fields, together with a PasswordResetViewModel reference. The views are assigned
 * once in the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.bradefen.ui.login.passwordReset.PasswordResetViewModel;

public abstract class PasswordResetBinding extends ViewDataBinding {

    protected PasswordResetBinding(Object _bindingComponent, View _root,
            int _localFieldCount, MaterialButton submitButton,
            TextInputLayout emailLayout, TextView messageText, TextView titleText,
            ImageView iconView, ConstraintLayout rootLayout, MaterialButton cancelButton) {
        // _localFieldCount becomes the number of observable slots ViewDataBinding reserves for the
        // subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.emailLayout = emailLayout;
        this.messageText = messageText;
        this.titleText = titleText;
        this.iconView = iconView;
        this.rootLayout = rootLayout;
        this.cancelButton = cancelButton;
    }

    public final MaterialButton submitButton;

    public final TextInputLayout emailLayout;

    public final TextView messageText;

    public final TextView titleText;

    public final ImageView iconView;

    public final ConstraintLayout rootLayout;

    public final MaterialButton cancelButton;

    /**
     * This class declares no setter for it, so it stays null until a subclass assigns it.
     */
    protected PasswordResetViewModel viewModel;
}
