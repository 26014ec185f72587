/*
 * Base for a data-binding class over a layout with an included SettingsDividerBinding and one item
 * container, with a nullable MonitorSettingsViewModel held for subclasses; the constructor passes
 * the binding component, root and local field count to ViewDataBinding and stores both views.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.content.MonitorSettingsViewModel;

import com.bradefen.ui.commonViews.BaseItemViewContainer;

public abstract class BaseItemBinding2 extends ViewDataBinding {

    public final SettingsDividerBinding itemSelector;
    public final BaseItemViewContainer container;
    @Nullable
    protected MonitorSettingsViewModel content;

    protected BaseItemBinding2(Object bindingComponent, View root, int localFieldCount, SettingsDividerBinding itemSelector2, BaseItemViewContainer baseImage2) {
        super(bindingComponent, root, localFieldCount);
        this.itemSelector = itemSelector2;
        this.container = baseImage2;
    }
}
