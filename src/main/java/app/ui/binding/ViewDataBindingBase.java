package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.state.ErrorStateHandler;

/**
 * Base of the no-connection card's binding (error_no_connection): it declares no public views,
 * only the error-state view model.
 */
public abstract class ViewDataBindingBase extends ViewDataBinding {

    protected ErrorStateHandler viewModel;

    protected ViewDataBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable ErrorStateHandler viewModel);
}
