/*
 * Injects a chart view's dependencies during construction by casting the view to a
 * GeneratedComponentManager and handing it to
 * MonitorScrollableCombinedChartView_GeneratedInjector, guarded by a once-only flag.
 */
package com.bradefen.ui.monitor.chart.combinedChart;

import android.content.Context;
import android.util.AttributeSet;

import com.bradefen.ui.commonViews.chart.BaseCombinedChartView;

import dagger.hilt.internal.GeneratedComponentManager;
import unnamed.MonitorScrollableCombinedChartView_GeneratedInjector;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MonitorScrollableCombinedChartView extends BaseCombinedChartView {
  public boolean injected;

  public Hilt_MonitorScrollableCombinedChartView(Context context, AttributeSet attrs) {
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
    ((MonitorScrollableCombinedChartView_GeneratedInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((MonitorScrollableCombinedChartView) UnsafeCasts.unsafeCast(this));
  }
}
