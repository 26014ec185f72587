/*
 * Implemented by the component; Hilt_ScrollableCombinedChartView.inject casts to it and calls
 * inject.
 */
package com.bradefen.ui.monitor.chart.combinedChart;

public interface ScrollableCombinedChartInjector {
  void inject(MonitorScrollableCombinedChartView chart);
}
