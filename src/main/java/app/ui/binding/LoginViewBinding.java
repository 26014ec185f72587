/*
 * Holds the views of a data-bound layout and a protected view model slot for subclasses. The
 * constructor passes its first three arguments to ViewDataBinding unchanged, then copies the
 * eleven views into public final fields in the order they arrive. The class does no binding work
 * of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.bradefen.ui.login.LoginViewModel;

public abstract class LoginViewBinding extends ViewDataBinding {
    public final ImageView logoImage;
    public final TextView messageText;
    public final MaterialButton loginButton;
    public final MaterialButton registerButton;
    public final ImageView iconImage;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final MaterialCardView cardView;
    public final ImageView bannerImage;
    public final TextView hintText;
    public final TextView errorText;
    public final TextView linkText;
    /**
     * Views are stored without null checks, so a null argument leaves its field null for the life
     * of the binding.
     */
    protected LoginViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView logoImage, TextView messageText, MaterialButton loginButton, MaterialButton registerButton, ImageView iconImage, androidx.constraintlayout.widget.ConstraintLayout contentLayout, MaterialCardView cardView, ImageView bannerImage, TextView hintText, TextView errorText, TextView linkText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoImage = logoImage;
        this.messageText = messageText;
        this.loginButton = loginButton;
        this.registerButton = registerButton;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.cardView = cardView;
        this.bannerImage = bannerImage;
        this.hintText = hintText;
        this.errorText = errorText;
        this.linkText = linkText;
    }
    /**
     * No code in this class assigns it, so it stays null until something outside this class sets
     * it.
     */
    protected LoginViewModel loginViewModel;
}
