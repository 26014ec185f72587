/*
 * Base holder for a header row with icon, title and subtitle views and a SettingItemViewModel
 * slot; the constructor passes the observable slot count to ViewDataBinding and keeps the view
 * references for subclasses to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.content.SettingItemViewModel;

public abstract class ItemHeaderBinding extends ViewDataBinding {
    public final ImageView iconView;
    protected SettingItemViewModel model;
    public final TextView subtitleView;
    public final TextView titleView;

    protected ItemHeaderBinding(Object bindingComponent, View view, int localFieldCount, ImageView iconView, TextView titleView, TextView subtitleView) {
        super(bindingComponent, view, localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
