/*
 * Base type for the info dialog's binding. It gives code outside the binding direct access to the
 * dialog's five views and leaves the expression logic and view model wiring to a subclass.
 */
package app.ui.binding;

import android.view.View;

import com.bradefen.ui.privorio.ChargingModeInfoDialogViewModel;

/**
 * Holds the icon, title, message, confirm and dismiss views. The constructor binds nothing; it
 * stores the views, and a subclass binds viewModel.
 */
public abstract class ChargingModeInfoDialogBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.ImageView iconView;
    public final android.widget.TextView titleView;
    public final android.widget.TextView messageView;
    public final com.google.android.material.button.MaterialButton confirmButton;
    public final android.widget.TextView dismissView;
    /**
     * Unlike the sibling bases in this package, the field is named viewModel rather than
     * mViewModel; subclasses read it by that name when binding.
     */
    protected ChargingModeInfoDialogViewModel viewModel;

    protected ChargingModeInfoDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iconView
        , android.widget.TextView titleView
        , android.widget.TextView messageView
        , com.google.android.material.button.MaterialButton confirmButton
        , android.widget.TextView dismissView
        ) {
        // _localFieldCount tells ViewDataBinding how many observable slots the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.messageView = messageView;
        this.confirmButton = confirmButton;
        this.dismissView = dismissView;
    }
}
