/*
 * Abstract help-layout binding base that passes construction to ViewDataBinding and holds a
 * protected help view model for subclasses.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bradefen.ui.help.HelpViewModel;

public abstract class HelpBindingBase extends ViewDataBinding {
    protected HelpViewModel helpViewModel;

    protected HelpBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
