/*
 * A minimal binding base with no view fields: it forwards the constructor arguments and keeps a
 * protected chart state handler for subclasses.
 */
package app.ui.binding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.state.ChartDataStateHandler;

@SuppressLint("RestrictedApi")
public abstract class SingleItemBindingBase extends ViewDataBinding {

    protected ChartDataStateHandler binding;


    protected SingleItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
