/*
 * Holds the views of a dashboard layout in public final fields for a ViewDataBinding subclass,
 * together with a protected DashboardViewModel slot. The constructor hands component, root and the
 * observable field count to ViewDataBinding, then stores each view argument in its field exactly
 * once, so the references never change after construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.bradefen.ui.commonViews.BaseItemViewContainer;
import com.bradefen.ui.dashboard.DashboardViewModel;
import com.bradefen.ui.dashboard.views.dashboardFlower.DashboardFlowerView;

public abstract class AbstractDashboardBinding extends ViewDataBinding {
    public final DashboardFlowerView flowerView;
    public final ConstraintLayout rootLayout;
    public final FrameLayout footerFrame;
    public final FrameLayout chartFrame;
    public final BaseItemViewContainer itemContainer;
    public final TextView footerText;
    public final TextView titleText;
    public final TabLayout tabLayout;
    public final LinearLayout contentLayout;
    /**
     * No code in this class assigns it, so it stays null until a subclass stores a view model
     * here.
     */
    protected DashboardViewModel dashboardViewModel;

    /**
     * localFieldCount is passed on as the observable local field count. Parameter names differ from the fields
     * they fill (date fills titleText, footerTitle fills footerText), so callers must match
     * arguments by position.
     */
    protected AbstractDashboardBinding(
            Object component,
            View root,
            int localFieldCount,
            ConstraintLayout rootView,
            DashboardFlowerView mFlowerView,
            TabLayout mTabLayout,
            LinearLayout layoutBase,
            FrameLayout chartContainer,
            BaseItemViewContainer itemView,
            TextView date,
            FrameLayout footerContainer,
            TextView footerTitle
    ) {
        // Java requires the super call first; the assignments below may then run in any order,
        // since none of them reads another field.
        super(component, root, localFieldCount);
        rootLayout = rootView;
        flowerView = mFlowerView;
        tabLayout = mTabLayout;
        contentLayout = layoutBase;
        chartFrame = chartContainer;
        itemContainer = itemView;
        titleText = date;
        footerFrame = footerContainer;
        footerText = footerTitle;
    }
}
