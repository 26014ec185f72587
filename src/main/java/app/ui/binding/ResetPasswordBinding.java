/*
 * Abstract base binding for a password entry: it holds a title TextView and a TextInputLayout,
 * both fixed at construction, plus a bindable PasswordField view model that subclasses set and
 * read. The constructor forwards component, root and slot count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.bradefen.ui.account.resetPassword.PasswordField;

public abstract class ResetPasswordBinding extends ViewDataBinding {

    public final TextView titleView;

    @Bindable
    protected PasswordField viewModel;

    public final TextInputLayout inputLayout;

    protected ResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   TextView titleView, TextInputLayout inputLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.inputLayout = inputLayout;
    }
}
