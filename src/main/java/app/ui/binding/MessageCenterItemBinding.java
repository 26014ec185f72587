/*
 * Holds the title, date, message and divider views of a message list row, together with the
 * MessageItem it displays, for a subclass that performs the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bradefen.ui.messagecenter.MessageItem;

public abstract class MessageCenterItemBinding extends ViewDataBinding {

    public final TextView titleView;
    public final TextView dateView;
    public final TextView messageView;
    public final View dividerView;

    protected MessageItem mViewModel;

    /**
     * The views are stored as passed, and ViewDataBinding receives the observable slot count.
     */
    protected MessageCenterItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView, TextView dateView, TextView messageView, View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.dateView = dateView;
        this.messageView = messageView;
        this.dividerView = dividerView;
    }
}
