/*
 * Abstract base binding for a layout with one image: it keeps the ImageView given to its
 * constructor as a final field and declares a bindable InitErrorViewModel for subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bradefen.ui.nosystem.InitErrorViewModel;

public abstract class InitErrorBinding extends ViewDataBinding {

    public final ImageView imageView;

    @Bindable
    protected InitErrorViewModel viewModel;

    protected InitErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }
}
