/*
 * Base binding for a header made of two ImageViews, three TextViews and two MaterialButtons, with
 * a protected TimezoneIndicatorViewModel field; the constructor sets up ViewDataBinding with the
 * root and field count, then only stores the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class ToolbarBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView indicatorView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final com.google.android.material.button.MaterialButton primaryButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton secondaryButton;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final TextView footerView;
    // variables
    protected com.bradefen.ui.timezoneIndicator.TimezoneIndicatorViewModel mTimezoneViewModel;

    /**
     * Views are matched by argument position, so swapping two TextView or MaterialButton arguments
     * still compiles but wires the wrong view to each final field.
     */
    protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView indicatorView
        , TextView titleView
        , com.google.android.material.button.MaterialButton primaryButton
        , com.google.android.material.button.MaterialButton secondaryButton
        , TextView subtitleView
        , android.widget.ImageView iconView
        , TextView footerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicatorView = indicatorView;
        this.titleView = titleView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.footerView = footerView;
    }

}
