/*
 * Holds the views of a dialog layout for data binding: the constructor passes the root and the
 * observable count up to ViewDataBinding and keeps a confirm button and two text views, which are
 * bound from mViewModel.
 */
package app.ui.binding;

import android.view.View;

public abstract class ForceUpdateDialogBinding extends androidx.databinding.ViewDataBinding {

    protected com.bradefen.ui.forceUpdate.ForceUpdateDialogViewModel mViewModel;
    public final com.google.android.material.button.MaterialButton confirmButton;
    public final android.widget.TextView primaryText;
    public final android.widget.TextView secondaryText;

    /**
     * The views arrive already resolved, and the constructor does no lookup of its own.
     */
    protected ForceUpdateDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton confirmButton
        , android.widget.TextView primaryText
        , android.widget.TextView secondaryText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
