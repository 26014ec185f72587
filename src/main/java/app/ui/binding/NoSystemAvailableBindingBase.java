/*
 * Abstract binding base for a no-system-available screen. It keeps the action button, the two text
 * views and the icon passed in by a subclass, plus a NoSystemAvailableViewModel field for the
 * subclass to bind.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class NoSystemAvailableBindingBase extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.button.MaterialButton actionButton;
    @NonNull
    public final android.widget.TextView descriptionText;
    @NonNull
    public final android.widget.TextView messageText;
    /**
     * Left null by this constructor; only subclasses can assign it.
     */
    protected com.bradefen.ui.nosystem.NoSystemAvailableViewModel mViewModel;
    @NonNull
    public final android.widget.ImageView iconImage;

    protected NoSystemAvailableBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton actionButton
        , android.widget.TextView descriptionText
        , android.widget.TextView messageText
        , android.widget.ImageView iconImage
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.descriptionText = descriptionText;
        this.messageText = messageText;
        this.iconImage = iconImage;
    }
}
