/*
 * Abstract base for ButtonRowBinding that stores a positive and a negative MaterialButton and
 * message, title and subtitle texts as public fields. It also holds a protected
 * PendingTokenItemViewModel, which the subclass's setViewModel assigns and its executeBindings and
 * onClick read.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import androidx.databinding.ViewDataBinding;

import ui.openapi.items.PendingTokenItemViewModel;

public abstract class DualButtonBinding extends ViewDataBinding {
    protected PendingTokenItemViewModel viewModel;
    public final MaterialButton positiveButton;
    public final MaterialButton negativeButton;
    /**
     * ButtonRowBinding passes the view at index 6, mapped from the divider id, into this field.
     */
    public final TextView messageText;
    public final TextView titleText;
    public final TextView subtitleText;

    protected DualButtonBinding(Object bindingComponent, View root, int localFieldCount,
                                MaterialButton positiveButton, MaterialButton negativeButton,
                                TextView messageText, TextView titleText,
                                TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.messageText = messageText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
