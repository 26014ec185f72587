/*
 * Holds fifteen view references of the scrollable monitor chart screen as public final fields,
 * plus a protected view model slot, so a subclass and callers reach the views without lookups. The
 * class has no binding logic of its own. The constructor only passes the component, root and local
 * field count to ViewDataBinding and stores each view once, so the references never change after
 * construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.card.MaterialCardView;
import com.bradefen.ui.commonViews.BaseItemViewContainer;
import com.bradefen.ui.commonViews.BaseViewContainer;

import ui.monitor.scrollablechart.MonitorScrollableChartBaseViewModel;

/**
 * Base class of the scrollable monitor chart screen's binding (layout
 * fragment_monitor_scrollable_combined_chart): the views its implementation and the monitor
 * fragments reach, in the order the implementation hands them over.
 */
public abstract class MonitorThreeHoursBinding extends ViewDataBinding {
    public final View loadingView;
    public final MaterialCardView actionButton;
    public final Guideline screenHeightHelper;
    public final BaseItemViewContainer monitorChartContainer;
    public final BaseViewContainer scrollableChartContainer;
    public final ConstraintLayout chartContainer;
    public final ConstraintLayout monitorLayout;
    public final BaseItemViewContainer monitorCardsContainer;
    public final NestedScrollView scrollView;
    public final SwipeRefreshLayout swipeRefresh;
    public final ImageView tvPrevious;
    public final ImageView tvNext;
    public final ConstraintLayout header;
    public final TextView tvTitle;
    public final View navigationArrows;
    /**
     * Nothing in this class sets or reads it, so it stays null until a subclass assigns it.
     */
    protected MonitorScrollableChartBaseViewModel mViewModel;

    /**
     * Views are matched only by position, and several share a type, such as tvPrevious and tvNext
     * or the three ConstraintLayouts. A subclass that swaps two of them still compiles but wires
     * the wrong views.
     */
    protected MonitorThreeHoursBinding(Object component, View root, int localFieldCount,
            View loadingView, MaterialCardView actionButton, Guideline screenHeightHelper,
            BaseItemViewContainer monitorChartContainer, BaseViewContainer scrollableChartContainer,
            ConstraintLayout chartContainer, ConstraintLayout monitorLayout,
            BaseItemViewContainer monitorCardsContainer, NestedScrollView scrollView,
            SwipeRefreshLayout swipeRefresh, ImageView tvPrevious, ImageView tvNext,
            ConstraintLayout header, TextView tvTitle, View navigationArrows) {
        // localFieldCount is passed through unchanged; it is the number of observable slots the
        // subclass may register.
        super(component, root, localFieldCount);
        this.loadingView = loadingView;
        this.actionButton = actionButton;
        this.screenHeightHelper = screenHeightHelper;
        this.monitorChartContainer = monitorChartContainer;
        this.scrollableChartContainer = scrollableChartContainer;
        this.chartContainer = chartContainer;
        this.monitorLayout = monitorLayout;
        this.monitorCardsContainer = monitorCardsContainer;
        this.scrollView = scrollView;
        this.swipeRefresh = swipeRefresh;
        this.tvPrevious = tvPrevious;
        this.tvNext = tvNext;
        this.header = header;
        this.tvTitle = tvTitle;
        this.navigationArrows = navigationArrows;
    }
}
