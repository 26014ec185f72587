/*
 * Holds final references to the PIN input field, its label and its input layout, set once by the
 * constructor. A subclass keeps its PinScreen in the protected field below.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.textfield.PinScreen;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class BaseTextInputBinding extends ViewDataBinding {
    /**
     * TextInputBinding2.setViewModel sets this field. Its text watcher and executeBindings read
     * it.
     */
    protected PinScreen viewModel;

    protected BaseTextInputBinding(Object bindingComponent, View root, int localFieldCount, TextInputEditText inputField, TextView label, TextInputLayout inputLayout) {
        super(bindingComponent, root, localFieldCount);
        this.inputField = inputField;
        this.label = label;
        this.inputLayout = inputLayout;
    }

    public final TextInputEditText inputField;
    public final TextView label;
    public final TextInputLayout inputLayout;
}
