/*
 * Abstract base that holds an optional DynamicTariffsViewModel for a subclass to bind; it adds no
 * views and passes its arguments straight to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bradefen.ui.dynamictariff.DynamicTariffsViewModel;

public abstract class DynamicTariffsBinding extends ViewDataBinding {
    // data
    @Nullable
    protected DynamicTariffsViewModel tariffsViewModel;

    protected DynamicTariffsBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
