/*
 * Injects MonitorSwipeableCombinedChartView from its constructor. After BaseLineChart is built,
 * inject casts the view to GeneratedComponentManager and its component to
 * SwipeableCombinedChartInjector, guarded so that injection happens once.
 */
package com.bradefen.ui.monitor.chart.combinedChart;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;
import android.util.AttributeSet;

import com.bradefen.ui.commonViews.chart.BaseLineChart;

public abstract class Hilt_SwipeableCombinedChartView extends BaseLineChart {
  private boolean injected;

  Hilt_SwipeableCombinedChartView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  @Override
  protected void inject() {
    if (!injected) {
      // The view must implement GeneratedComponentManager, or this cast throws ClassCastException.
      injected = true;
      ((SwipeableCombinedChartInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject(UnsafeCasts.<MonitorSwipeableCombinedChartView>unsafeCast(this));
    }
  }
}
