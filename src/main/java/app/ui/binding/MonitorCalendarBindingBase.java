/*
 * Holds final references to the views of a calendar layout: a card, item and header containers,
 * content and footer layouts, a SwipeRefreshLayout, an icon, a title and empty and footer views,
 * plus a MonitorCalendarViewModel slot. The constructor only passes the root and local field count
 * to ViewDataBinding and stores each view in its field. It sets no values and attaches no
 * listeners.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.card.MaterialCardView;
import com.bradefen.ui.commonViews.BaseItemViewContainer;
import com.bradefen.ui.commonViews.BaseViewContainer;
import com.bradefen.ui.monitor.calendar.MonitorCalendarViewModel;

public abstract class MonitorCalendarBindingBase extends ViewDataBinding {

    public final MaterialCardView card;
    public final BaseItemViewContainer container;
    public final ConstraintLayout contentLayout;
    public final View emptyView;
    public final View footerView;
    public final ConstraintLayout footerLayout;
    public final ImageView iconView;
    public final BaseItemViewContainer itemContainer;
    public final SwipeRefreshLayout refreshLayout;
    public final BaseViewContainer headerContainer;
    public final TextView titleView;
    /**
     * Protected and null at first, so a subclass can assign it and read it when binding values.
     */
    protected MonitorCalendarViewModel model;

    protected MonitorCalendarBindingBase(Object _bindingComponent, View _root, int _localFieldCount
	, View emptyView, MaterialCardView card, BaseItemViewContainer container
	, BaseViewContainer headerContainer, ConstraintLayout contentLayout
	, BaseItemViewContainer itemContainer, SwipeRefreshLayout refreshLayout, ImageView iconView
	, ConstraintLayout footerLayout, TextView titleView, View footerView) {
        // The local field count tells ViewDataBinding how many observable slots to reserve for
        // registrations.
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.card = card;
        this.container = container;
        this.headerContainer = headerContainer;
        this.contentLayout = contentLayout;
        this.itemContainer = itemContainer;
        this.refreshLayout = refreshLayout;
        this.iconView = iconView;
        this.footerLayout = footerLayout;
        this.titleView = titleView;
        this.footerView = footerView;

    }

}
