/*
 * Abstract binding base whose only state is a protected EnvironmentSwitchViewModel field, left for
 * subclasses to assign. Its constructor passes its arguments straight to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bradefen.ui.debug.environment.EnvironmentSwitchViewModel;

public abstract class EnvironmentSwitchBinding extends ViewDataBinding {

    protected EnvironmentSwitchViewModel environmentSwitchViewModel;

    protected EnvironmentSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
