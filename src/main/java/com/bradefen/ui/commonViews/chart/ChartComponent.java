package com.bradefen.ui.commonViews.chart;

/**
 * Hilt chart views cast their d() result to this type before injecting.
 */
public interface ChartComponent {
    void inject(BaseLineChart chart);
}
