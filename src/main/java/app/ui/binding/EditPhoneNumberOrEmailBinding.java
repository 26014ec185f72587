/*
 * Abstract binding base that holds final references to an input layout, two material buttons, an
 * icon, and helper and error text views. It also keeps a protected view-model slot for subclasses
 * to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.bradefen.ui.account.editPhoneNumberOrEmail.EditPhoneNumberOrEmailViewModel;

public abstract class EditPhoneNumberOrEmailBinding extends ViewDataBinding {

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final MaterialButton primaryButton;
    @NonNull
    public final MaterialButton submitButton;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView helperText;
    @NonNull
    public final TextView errorText;
    // variables
    protected EditPhoneNumberOrEmailViewModel viewModel;

    /**
     * _bindingComponent and _localFieldCount go straight to ViewDataBinding, which sizes its table
     * of observed fields from the count. Each view argument is stored unchanged in its matching
     * field and should be non-null to honour the annotations.
     */
    protected EditPhoneNumberOrEmailBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton primaryButton, ImageView iconView, TextView helperText, TextInputLayout inputLayout, MaterialButton submitButton, TextView errorText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.iconView = iconView;
        this.helperText = helperText;
        this.inputLayout = inputLayout;
        this.submitButton = submitButton;
        this.errorText = errorText;
    }
}
