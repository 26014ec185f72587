/*
 * Base binding for a layout with one title TextView, pairing that view, handed in by a subclass
 * constructor, with a HelpContactItem field that starts null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.help2.HelpContactItem;

public abstract class AbstractSingleTextBinding extends ViewDataBinding {

    protected AbstractSingleTextBinding(final Object bindingComponent, final View root, final int localFieldCount, final TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
    }

    protected HelpContactItem contentViewModel;
    public final TextView titleText;

}
