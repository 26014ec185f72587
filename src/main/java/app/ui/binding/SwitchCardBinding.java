/*
 * Abstract data binding base for a row with a SwitchMaterial and a label TextView plus a nested
 * SettingsDividerBinding, tied to an optional ScreenshotsToggleItem. The constructor stores the
 * three parts in public final fields for a subclass to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import screenshots.ScreenshotsToggleItem;

public abstract class SwitchCardBinding extends ViewDataBinding {

    protected SwitchCardBinding(Object _dataBindingComponent, View _root, int _localFieldCount
            , SettingsDividerBinding toggleRow
            , SwitchMaterial switchView
            , TextView labelView) {
        super(_dataBindingComponent, _root, _localFieldCount);
        this.toggleRow = toggleRow;
        this.switchView = switchView;
        this.labelView = labelView;
    }
    // variables
    @Nullable
    protected ScreenshotsToggleItem viewModel;

    /**
     * toggleRow is another binding object, not a View, so its views are reached through its own
     * fields.
     */
    public final SettingsDividerBinding toggleRow;
    @NonNull
    public final com.google.android.material.switchmaterial.SwitchMaterial switchView;
    @NonNull
    public final android.widget.TextView labelView;
}
