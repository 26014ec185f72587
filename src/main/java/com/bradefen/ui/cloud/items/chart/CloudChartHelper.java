/*
 * Static helper that writes the given formatter straight into the chart view's
 * measurementFormatter field.
 */
package com.bradefen.ui.cloud.items.chart;

public final class CloudChartHelper {

    public static void setChartRenderer(CloudCombinedChartView combinedChartView, app.energy.EnergyLabelFormatter measurementFormatter){
        combinedChartView.measurementFormatter = measurementFormatter;
    }
}
