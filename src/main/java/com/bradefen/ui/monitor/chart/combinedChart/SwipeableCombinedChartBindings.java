/*
 * Assigns both collaborators of MonitorSwipeableCombinedChartView by writing its fields directly,
 * with no null check on the values.
 */
package com.bradefen.ui.monitor.chart.combinedChart;

import app.energy.EnergyLabelFormatter;
import app.monitor.chart.MonitorHelper;

/**
 * Static setters for the injected fields of {@link MonitorSwipeableCombinedChartView}.
 */
public final class SwipeableCombinedChartBindings {
    /**
     * Writes the formatter to measurementFormatter; setMarkerView likewise writes the helper to
     * monitorHelper.
     */
    public static void setDataRenderer(
            MonitorSwipeableCombinedChartView chart,
            EnergyLabelFormatter renderer
    ) {
        chart.measurementFormatter = renderer;
    }

    public static void setMarkerView(
            MonitorSwipeableCombinedChartView chart,
            MonitorHelper marker
    ) {
        chart.monitorHelper = marker;
    }
}
