/*
 * Holds the three labels and the action button of a layout, handed in by a subclass constructor
 * and kept in final public fields, together with a WarrantyViewModel reference.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import warranty.WarrantyViewModel;

/**
 * _localFieldCount is passed to ViewDataBinding as the number of observable slots a subclass may
 * register.
 */
public abstract class ActionButtonBinding extends ViewDataBinding {

    protected ActionButtonBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView labelTop,
            MaterialButton actionButton, TextView labelMiddle, TextView labelBottom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelTop = labelTop;
        this.actionButton = actionButton;
        this.labelMiddle = labelMiddle;
        this.labelBottom = labelBottom;
    }

    public final TextView labelTop;

    public final MaterialButton actionButton;

    public final TextView labelMiddle;

    public final TextView labelBottom;

    /**
     * This class declares no setter for it, so it stays null until a subclass assigns it.
     */
    protected WarrantyViewModel mViewModel;
}
