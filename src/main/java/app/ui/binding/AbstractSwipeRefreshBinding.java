/*
 * Holds the views of a swipe-to-refresh chart card in public final fields for a ViewDataBinding
 * subclass, with a protected slot for a MonitorSwipeableChartBaseViewModel. The constructor passes
 * component, root and the observable field count to ViewDataBinding. It then copies each of its
 * twelve view arguments into one field, after which the fields are fixed.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.monitor.swipeable.MonitorSwipeableChartBaseViewModel;

import com.google.android.material.card.MaterialCardView;
import com.bradefen.ui.commonViews.BaseItemViewContainer;
import com.bradefen.ui.commonViews.BaseViewContainer;

public abstract class AbstractSwipeRefreshBinding extends ViewDataBinding {
    public final BaseItemViewContainer headerContainer;
    public final View itemView;
    public final View dividerView;
    public final MaterialCardView cardView;
    public final ConstraintLayout contentLayout;
    public final ImageView trailingImage;
    public final BaseViewContainer viewContainer;
    public final BaseItemViewContainer itemContainer;
    public final SwipeRefreshLayout refreshLayout;
    public final ConstraintLayout actionLayout;
    public final ImageView leadingImage;
    public final TextView titleText;
    /**
     * No code in this class assigns it, so it stays null until a subclass does.
     */
    protected MonitorSwipeableChartBaseViewModel viewModel;

    /**
     * localFieldCount is the observable local field count for ViewDataBinding. Several parameters fill fields
     * under other names: compactCardView fills itemView, containerView fills itemContainer,
     * visibilityView fills viewContainer and headerView fills headerContainer. The two
     * BaseItemViewContainer, two ConstraintLayout and two ImageView arguments can be swapped
     * without a compile error.
     */
    protected AbstractSwipeRefreshBinding(
            Object component,
            View root,
            int localFieldCount,
            View compactCardView,
            MaterialCardView cardView,
            BaseItemViewContainer containerView,
            BaseViewContainer visibilityView,
            ConstraintLayout layoutBase,
            BaseItemViewContainer headerView,
            SwipeRefreshLayout refreshLayout,
            ImageView leadingImage,
            ImageView trailingImage,
            ConstraintLayout actionLayout,
            TextView title,
            View dividerView
    ) {
        super(component, root, localFieldCount);
        // itemView and dividerView are plain View fields, so nothing checks their concrete type at
        // construction.
        itemView = compactCardView;
        this.cardView = cardView;
        itemContainer = containerView;
        viewContainer = visibilityView;
        contentLayout = layoutBase;
        headerContainer = headerView;
        // Same-named parameters shadow the fields, so the this. prefix is needed; without it the
        // parameter would be assigned to itself, and the final field would be left unset, which
        // Java rejects at compile time.
        this.refreshLayout = refreshLayout;
        this.leadingImage = leadingImage;
        this.trailingImage = trailingImage;
        this.actionLayout = actionLayout;
        titleText = title;
        this.dividerView = dividerView;
    }
}
