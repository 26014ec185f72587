package com.bradefen.ui.commonViews.chart;

/**
 * Hilt chart views cast their generatedComponent() result to this type before injecting.
 */
public interface ChartComponent {
    void inject(BaseLineChart chart);
}
