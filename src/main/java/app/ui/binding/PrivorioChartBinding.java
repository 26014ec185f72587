/*
 * Abstract base holding the views of a chart item, for a subclass to bind: a layout, two images,
 * caption, value, chart, tab strip, title and subtitle.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.bradefen.ui.privorio.chart.PrivorioChartView;

import app.privorio.items.PrivorioChartItemViewModel;

/**
 * Holds the chart item's views for a concrete binding. A subclass must follow the constructor's
 * parameter order, not the field order. This class never assigns mViewModel.
 */
public abstract class PrivorioChartBinding extends ViewDataBinding {
    /**
     * The protected slot where a subclass stores the item view model it binds; every field below
     * is final and fixed in the constructor.
     */
    protected PrivorioChartItemViewModel mViewModel;
    public final ConstraintLayout layout;
    public final ImageView leftImage;
    public final ImageView rightImage;
    public final TextView captionView;
    public final TextView valueView;
    public final PrivorioChartView chartView;
    public final TabLayout tabLayout;
    public final TextView titleView;
    public final TextView subtitleView;

    protected PrivorioChartBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout layout, ImageView leftImage, ImageView rightImage
            , TextView captionView, TextView valueView, PrivorioChartView chartView
            , TabLayout tabLayout, TextView titleView, TextView subtitleView) {
        // _localFieldCount goes to ViewDataBinding and bounds the local ids that a subclass may
        // register for change tracking.
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.captionView = captionView;
        this.valueView = valueView;
        this.chartView = chartView;
        this.tabLayout = tabLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
