/*
 * Abstract base for a data-bound layout holding one RecyclerView, exposed as messageRecyclerView,
 * and a MessageCenterViewModel field for subclasses; the constructor forwards its binding
 * arguments to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bradefen.ui.messagecenter.MessageCenterViewModel;

public abstract class MessageCenterBinding extends ViewDataBinding {
    public final RecyclerView messageRecyclerView;
    protected MessageCenterViewModel messageCenterViewModel;

    protected MessageCenterBinding(Object bindingComponent, View view, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, view, localFieldCount);
        this.messageRecyclerView = recyclerView;
    }
}
