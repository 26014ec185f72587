/*
 * Holds the divider and item container of a settings row. Every subclass must accept a
 * SettingsViewModel through setViewModel, the one abstract method here.
 */
package app.ui.binding;

import android.annotation.SuppressLint;
import android.view.View;

import com.google.android.material.divider.MaterialDivider;
import com.bradefen.ui.commonViews.BaseItemViewContainer;
import com.bradefen.ui.settings.SettingsViewModel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

@SuppressLint("RestrictedApi")
public abstract class SettingsDividerBindingBase extends ViewDataBinding {

    @NonNull
    public final MaterialDivider divider;
    @NonNull
    public final BaseItemViewContainer container;

    protected SettingsViewModel viewModel;


    protected SettingsDividerBindingBase(Object _bindingComponent, View _root, int _localFieldCount, MaterialDivider divider, BaseItemViewContainer container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.container = container;
    }

    /**
     * The parameter is nullable, so callers may pass null to clear the model.
     */
    public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

}
