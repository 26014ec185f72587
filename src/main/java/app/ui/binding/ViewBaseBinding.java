/*
 * Abstract ViewDataBinding base with no views or variables; its constructor only forwards the
 * setup.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewBaseBinding extends ViewDataBinding {

    protected ViewBaseBinding(Object local_component, View view, int localFieldCount) {
        super(local_component, view, localFieldCount);
    }
}
