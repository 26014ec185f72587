package app.ui.binding;

import android.view.View;

import com.bradefen.ui.commonViews.BaseItemViewContainer;
import com.bradefen.ui.settings.SettingsViewModel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the settings screen's binding: the container of the header item and the settings view
 * model.
 */
public abstract class ContentBinding extends ViewDataBinding {

    @NonNull
    public final BaseItemViewContainer headerItemContainer;

    protected SettingsViewModel viewModel;

    protected ContentBinding(Object _bindingComponent, View _root, int _localFieldCount, BaseItemViewContainer headerItemContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerItemContainer = headerItemContainer;
    }

    public abstract void setViewModel(@Nullable SettingsViewModel viewModel);
}
