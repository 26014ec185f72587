/*
 * Injects MonitorScrollableCombinedChartView from its constructor. Once BaseLineChart is built,
 * inject casts the view to GeneratedComponentManager and its component to
 * ScrollableCombinedChartInjector, guarded so that injection happens once.
 */
package com.bradefen.ui.monitor.chart.combinedChart;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;
import android.util.AttributeSet;

import com.bradefen.ui.commonViews.chart.BaseLineChart;

public abstract class Hilt_ScrollableCombinedChartView extends BaseLineChart {
  private boolean injected;

  Hilt_ScrollableCombinedChartView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  @Override
  protected void inject() {
    if (!injected) {
      // The view must implement GeneratedComponentManager, or this cast throws ClassCastException.
      injected = true;
      ((ScrollableCombinedChartInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject(UnsafeCasts.<MonitorScrollableCombinedChartView>unsafeCast(this));
    }
  }
}
