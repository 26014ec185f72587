/*
 * Holds a text input, its wrapping input layout and a label as public final fields, plus a
 * protected PinEntryLayout slot that subclasses use as their view model.
 */
package app.ui.binding;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.pin.PinEntryLayout;

@SuppressLint("RestrictedApi")
public abstract class TextInputBindingBase extends ViewDataBinding {

    @NonNull
    public final TextInputEditText textInput;


    @NonNull
    public final TextView label;
    @NonNull
    public final TextInputLayout inputLayout;

    protected PinEntryLayout viewModel;


    /**
     * The three views arrive already inflated from the subclass, and only the field count is
     * passed to ViewDataBinding.
     */
    protected TextInputBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextInputEditText textInput, TextView label, TextInputLayout inputLayout) {
        super(_bindingComponent, _root, _localFieldCount);


        this.textInput = textInput;

        this.label = label;
        this.inputLayout = inputLayout;
    }

}
