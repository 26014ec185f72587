/*
 * Abstract holder for a layout made of one Material button and three text views, each exposed as a
 * final public field. Binding to an ErrorScreen view model is left to a subclass, which reads the
 * protected mViewModel field.
 */
package app.ui.binding;

import android.view.View;

public abstract class ButtonPanelBinding extends androidx.databinding.ViewDataBinding {
    public final com.google.android.material.button.MaterialButton primaryButton;
    public final android.widget.TextView titleView;
    public final android.widget.TextView subtitleView;
    public final android.widget.TextView detailView;
    protected app.ui.textfield.ErrorScreen mViewModel;

    /**
     * The subclass passes in views it has already located in the inflated layout; this constructor
     * only forwards the component, root and slot count upward.
     */
    protected ButtonPanelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton primaryButton
        , android.widget.TextView titleView
        , android.widget.TextView subtitleView
        , android.widget.TextView detailView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
    }
}
