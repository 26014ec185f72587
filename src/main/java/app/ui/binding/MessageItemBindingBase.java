/*
 * Holds the card, title, list and root views of the month-group message layout and the group last
 * given to setModel. MessageItemBinding passes in the views it collected and reads model in
 * executeBindings.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.bradefen.ui.messagecenter.MessageMonthGroup;

public abstract class MessageItemBindingBase extends ViewDataBinding {

    public final MaterialCardView card;
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootLayout;
    public final TextView titleView;
    /**
     * Null until setModel runs; executeBindings then leaves every bound value at its default.
     */
    protected MessageMonthGroup model;

    protected MessageItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
	, ConstraintLayout rootLayout, RecyclerView recyclerView, MaterialCardView card
	, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.card = card;
        this.titleView = titleView;

    }

}
