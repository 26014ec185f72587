/*
 * Injects a chart view's dependencies during construction by casting the view to a
 * GeneratedComponentManager and handing it to MonitorSwipeableCombinedChartView_GeneratedInjector,
 * guarded by a once-only flag.
 */
package com.bradefen.ui.monitor.chart.combinedChart;

import android.content.Context;
import android.util.AttributeSet;

import com.bradefen.ui.commonViews.chart.BaseCombinedChartView;

import dagger.hilt.internal.GeneratedComponentManager;
import unnamed.MonitorSwipeableCombinedChartView_GeneratedInjector;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MonitorSwipeableCombinedChartView extends BaseCombinedChartView {
  public boolean injected;

  public Hilt_MonitorSwipeableCombinedChartView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Runs only after super(...) returns, so injected members are still unset while the
    // BaseCombinedChartView constructor runs.
    inject();
  }

  @Override
  public void inject() {
    if (injected) {
      return;
    }
    injected = true;
    ((MonitorSwipeableCombinedChartView_GeneratedInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((MonitorSwipeableCombinedChartView) UnsafeCasts.unsafeCast(this));
  }
}
