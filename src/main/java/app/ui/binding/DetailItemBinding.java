/*
 * Abstract binding that holds a bindable RadioButtonViewModel and leaves storing and applying it
 * to each subclass through setModel; it keeps no view references of its own.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import viewmodels.RadioButtonViewModel;

public abstract class DetailItemBinding extends ViewDataBinding {

    @Bindable
    protected RadioButtonViewModel model;

    protected DetailItemBinding(
            final Object bindingComponent,
            final View view,
            final int variableId) {

        super(
                bindingComponent,
                view,
                variableId);
    }

    public abstract void setModel(@Nullable RadioButtonViewModel value);
}
