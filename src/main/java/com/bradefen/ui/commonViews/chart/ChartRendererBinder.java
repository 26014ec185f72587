/*
 * Static setter that stores the given DateTimeFormatter2 into the chart's dateTimeFormatter field.
 */
package com.bradefen.ui.commonViews.chart;

import app.binding.adapters.DateTimeFormatter2;

public final class ChartRendererBinder {
    public static void bindRenderer(BaseLineChart chart, DateTimeFormatter2 dateTimeFormatter) {
        chart.dateTimeFormatter = dateTimeFormatter;
    }
}
