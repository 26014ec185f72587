package com.bradefen.ui.cloud.items.chart;

/**
 * The chart casts the object from its generatedComponent() to this type.
 */
public interface CloudChartInjector {
    void inject(CloudCombinedChartView view);
}
