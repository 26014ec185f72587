package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.divider.MaterialDivider;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the settings divider's binding (settings_item_divider), included by the settings
 * cards: its title text and divider line.
 */
public abstract class SettingsDividerBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;
    @NonNull
    public final MaterialDivider divider;

    protected String title;

    protected SettingsDividerBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, MaterialDivider divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.divider = divider;
    }

    public abstract void setTitle(@Nullable String title);
}
