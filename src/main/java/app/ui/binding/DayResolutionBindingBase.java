/*
 * Keeps the container and button of a day resolution settings layout as public final fields, plus
 * a protected view model slot that a subclass sets and binds against.
 */
package app.ui.binding;

import android.annotation.SuppressLint;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.bradefen.ui.commonViews.BaseViewContainer;
import com.bradefen.ui.settings.items.monitor.dayResolution.DayResolutionSettingsViewModel;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

@SuppressLint("RestrictedApi")
public abstract class DayResolutionBindingBase extends ViewDataBinding {


    @NonNull
    public final BaseViewContainer container;

    @NonNull
    public final MaterialButton button;

    protected DayResolutionSettingsViewModel viewModel;

    /**
     * Each view is stored once here, and the field count goes unchanged to ViewDataBinding.
     */
    protected DayResolutionBindingBase(Object _bindingComponent, View _root, int _localFieldCount, BaseViewContainer container, MaterialButton button) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.button = button;
    }

}
