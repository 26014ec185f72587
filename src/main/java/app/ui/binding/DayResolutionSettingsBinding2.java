/*
 * Abstract holder for the day-resolution settings layout: two Material buttons, a Guideline and a
 * BaseViewContainer. They are kept as final public fields for direct access, alongside a protected
 * view model field that a subclass binds.
 */
package app.ui.binding;

import android.view.View;

import com.bradefen.ui.commonViews.BaseViewContainer;
import com.bradefen.ui.settings.items.monitor.dayResolution.DayResolutionSettingsViewModel;

public abstract class DayResolutionSettingsBinding2 extends androidx.databinding.ViewDataBinding {
    public final com.google.android.material.button.MaterialButton confirmButton;
    public final androidx.constraintlayout.widget.Guideline guideline;
    public final BaseViewContainer container;
    public final com.google.android.material.button.MaterialButton secondaryButton;
    protected DayResolutionSettingsViewModel mViewModel;

    /**
     * Each argument is stored as given, so subclasses must pass views in this parameter order. Two
     * of them are MaterialButtons, so swapping those would still compile and silently swap the
     * confirm and secondary buttons.
     */
    protected DayResolutionSettingsBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton confirmButton
        , androidx.constraintlayout.widget.Guideline guideline
        , BaseViewContainer container
        , com.google.android.material.button.MaterialButton secondaryButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.guideline = guideline;
        this.container = container;
        this.secondaryButton = secondaryButton;
    }
}
