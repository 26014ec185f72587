package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the bindings whose one variable is their view model, under the variable id given: a new
 * view model rebinds the views, as does a change of an observable that executeBindings registers.
 */
public abstract class ViewModelBinding<V> extends ViewDataBinding {

    private final int variableId;

    protected V viewModel;

    protected ViewModelBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, int variableId) {
        super(bindingComponent, root, localFieldCount);
        this.variableId = variableId;
    }

    /**
     * Binds the views to the view model, which is set.
     */
    protected abstract void bind(V vm);

    @Override
    protected void executeBindings() {
        if (viewModel != null) {
            bind(viewModel);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return true;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != this.variableId) {
            return false;
        }
        this.viewModel = (V) variable;
        requestRebind();
        return true;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return viewModel != null;
    }

    /**
     * Hands each new text of [view] to [listener], as a two-way text binding does.
     */
    protected static void afterTextChanged(android.widget.EditText view, java.util.function.Consumer<String> listener) {
        view.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
                listener.accept(s.toString());
            }
        });
    }
}
