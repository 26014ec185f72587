/*
 * Abstract binding base that exposes an icon, a title and a subtitle view as public final fields.
 * It also keeps a protected GrantedTokenItemViewModel for subclasses to bind; the constructor only
 * stores the three views after the ViewDataBinding setup.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ui.openapi.items.GrantedTokenItemViewModel;

public abstract class ImageAndTextBinding extends ViewDataBinding {

    public final ImageView icon;
    public final TextView subtitleText;
    public final TextView titleText;

    protected GrantedTokenItemViewModel itemModel;

    protected ImageAndTextBinding(Object local_component, View view, int localFieldCount
            , ImageView icon
            , TextView subtitle_text
            , TextView title_text) {
        super(local_component, view, localFieldCount);
        this.icon = icon;
        this.subtitleText = subtitle_text;
        this.titleText = title_text;
    }
}
