/*
 * Assigns both collaborators of MonitorScrollableCombinedChartView by writing its fields directly,
 * with no null check on the values.
 */
package com.bradefen.ui.monitor.chart.combinedChart;

import app.energy.EnergyLabelFormatter;
import app.monitor.chart.MonitorHelper;

/**
 * Static setters for the injected fields of {@link MonitorScrollableCombinedChartView}.
 */
public final class ScrollableCombinedChartBindings {
    /**
     * Writes the formatter to measurementFormatter; setMarkerView likewise writes the helper to
     * monitorHelper.
     */
    public static void setDataRenderer(
            MonitorScrollableCombinedChartView chart,
            EnergyLabelFormatter renderer
    ) {
        chart.measurementFormatter = renderer;
    }

    public static void setMarkerView(
            MonitorScrollableCombinedChartView chart,
            MonitorHelper marker
    ) {
        chart.monitorHelper = marker;
    }
}
