/*
 * Abstract base that holds the title TextView, the ConstraintLayout and a protected
 * MonitorCardsViewModel field, which RecyclerListBinding2 fills through this constructor and its
 * setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import monitor.cards.MonitorCardsViewModel;

public abstract class ConstraintListBinding extends ViewDataBinding {
    protected MonitorCardsViewModel viewModel;

    public final ConstraintLayout contentLayout;
    public final TextView titleText;

    protected ConstraintListBinding(Object bindingComponent, View root, int localFieldCount,
                                TextView titleText, ConstraintLayout contentLayout) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.contentLayout = contentLayout;
    }
}
