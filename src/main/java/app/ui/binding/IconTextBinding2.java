/*
 * Abstract base holding a title text, an icon and a value text for one row, plus the
 * SavingsItemViewModel that a subclass binds to them; the views come through the protected
 * constructor and are fixed as public final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import draverio.SavingsItemViewModel;

public abstract class IconTextBinding2 extends ViewDataBinding {
    protected IconTextBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , ImageView icon
        , TextView valueText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.icon = icon;
        this.valueText = valueText;
    }

    public final TextView titleText;
    public final ImageView icon;
    public final TextView valueText;

    @Nullable
    protected SavingsItemViewModel model;
}
