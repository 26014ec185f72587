/*
 * Abstract base binding that holds a protected PrivorioDetailsViewModel for subclasses and passes
 * its constructor arguments unchanged to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bradefen.ui.privorio.PrivorioDetailsViewModel;

public abstract class PrivorioDetailsBinding3 extends ViewDataBinding {

    protected PrivorioDetailsViewModel viewModel;

    protected PrivorioDetailsBinding3(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }
}
