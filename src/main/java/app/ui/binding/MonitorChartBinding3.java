/*
 * Declares an abstract binding that holds a ConstraintLayout, a swipeable combined chart view and
 * a MonitorCalendarViewModel that only a subclass assigns; the constructor stores the two views
 * after passing the slot count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bradefen.ui.monitor.calendar.MonitorCalendarViewModel;
import com.bradefen.ui.monitor.chart.combinedChart.MonitorSwipeableCombinedChartView;

public abstract class MonitorChartBinding3 extends ViewDataBinding {
  public final ConstraintLayout layout;

  public final MonitorSwipeableCombinedChartView chartView;

  protected MonitorCalendarViewModel mViewModel;

  protected MonitorChartBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layout, MonitorSwipeableCombinedChartView chartView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.chartView = chartView;
  }
}
