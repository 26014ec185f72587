/*
 * Gives subclasses one icon ImageView from a bound layout, stored once by the constructor after
 * the base binding is set up.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageHeaderBinding extends ViewDataBinding {
    public final ImageView iconImage;

    protected ImageHeaderBinding(Object component, View root, int localFieldCount, ImageView iconImage2) {
        super(component, root, localFieldCount);
        this.iconImage = iconImage2;
    }
}
