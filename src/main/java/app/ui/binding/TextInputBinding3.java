/*
 * Abstract data binding base for a text input, holding a TextInputEditText, its TextInputLayout
 * and a label TextView alongside an optional TimeInputViewModel. The constructor forwards the
 * binding arguments to ViewDataBinding and stores the three views for a subclass to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bradefen.ui.commonViews.TimeInputViewModel;

public abstract class TextInputBinding3 extends ViewDataBinding {

    /**
     * No view field carries a nullness annotation, so callers get no compile-time null check on
     * them.
     */
    protected TextInputBinding3(Object _dataBindingComponent, View _root, int _localFieldCount, TextInputEditText inputEditText, TextView labelText, TextInputLayout inputLayout) {
        super(_dataBindingComponent, _root, _localFieldCount);
        this.inputEditText = inputEditText;
        this.labelText = labelText;
        this.inputLayout = inputLayout;
    }
    @Nullable
    protected TimeInputViewModel viewModel;
    public final com.google.android.material.textfield.TextInputEditText inputEditText;
    public final android.widget.TextView labelText;
    public final com.google.android.material.textfield.TextInputLayout inputLayout;
}
