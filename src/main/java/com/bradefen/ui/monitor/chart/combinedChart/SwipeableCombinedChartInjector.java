/*
 * Implemented by the component; Hilt_SwipeableCombinedChartView.inject casts to it and calls
 * inject.
 */
package com.bradefen.ui.monitor.chart.combinedChart;

public interface SwipeableCombinedChartInjector {
  void inject(MonitorSwipeableCombinedChartView chart);
}
