/*
 * Holds references to the views of a connected-status layout (two cards, an icon, a status text,
 * an arrow and an action button), plus a GoogleConnectedViewModel field for subclasses to bind
 * from. The constructor passes the binding component, root and observable slot count to
 * ViewDataBinding and stores each view as given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.bradefen.ui.voiceAssistant.google.GoogleConnectedViewModel;

public abstract class GoogleConnectedBinding extends androidx.databinding.ViewDataBinding {
    public final MaterialCardView cardView;
    public final ImageView iconView;
    public final TextView statusView;
    public final ImageView arrowView;
    public final MaterialCardView secondaryCardView;
    public final MaterialButton actionButton;
    /**
     * Protected and unset here; only a subclass can assign it.
     */
    protected GoogleConnectedViewModel viewModel;
    protected GoogleConnectedBinding(final Object _bindingComponent, final View _root, final int _localFieldCount
        , final MaterialCardView cardView, final ImageView iconView
        , final TextView statusView, final ImageView arrowView
        , final MaterialCardView secondaryCardView, final MaterialButton actionButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.iconView = iconView;
        this.statusView = statusView;
        this.arrowView = arrowView;
        this.secondaryCardView = secondaryCardView;
        this.actionButton = actionButton;
    }
}
