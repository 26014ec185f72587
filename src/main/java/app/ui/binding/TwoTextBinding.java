/*
 * Abstract base holding a title and a subtitle text view plus the HelpLinkItem that a subclass
 * binds to them; both views come through the protected constructor and are public final.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.help2.HelpLinkItem;

public abstract class TwoTextBinding extends ViewDataBinding {
    protected TwoTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , TextView subtitleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public final TextView titleText;
    public final TextView subtitleText;

    @Nullable
    protected HelpLinkItem model;
}
