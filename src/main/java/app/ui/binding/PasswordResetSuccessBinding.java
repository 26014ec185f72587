/*
 * Abstract data-binding base for a password reset success screen. It holds final references to an
 * icon, a ConstraintLayout for the content, a MaterialButton, and title and message texts, plus a
 * bindable PasswordResetSuccessViewModel slot. A concrete subclass passes in the located views and
 * is the one that assigns and reads the view model.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.bradefen.ui.login.passwordReset.PasswordResetSuccessViewModel;

public abstract class PasswordResetSuccessBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    /**
     * This class never assigns the field, so it stays null until a subclass sets it.
     */
    @Bindable
    protected PasswordResetSuccessViewModel viewModel;

    protected PasswordResetSuccessBinding(@NonNull Object object, @NonNull View root, int localBinding
            , @NonNull ImageView icon
            , @NonNull ConstraintLayout contentLayout
            , @NonNull MaterialButton actionButton
            , @NonNull TextView titleText
            , @NonNull TextView messageText
    ) {
        super(object, root, localBinding);

        this.icon = icon;
        this.contentLayout = contentLayout;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.messageText = messageText;
    }
}
