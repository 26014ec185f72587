/*
 * Base binding holding one ImageView, avatarView, and a protected app.ui.details.StatusItem
 * presenter field; the constructor sets up ViewDataBinding before it stores the view.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ListItemBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView avatarView;
    // variables
    protected app.ui.details.StatusItem mPresenter;

    protected ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView avatarView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
    }

}
