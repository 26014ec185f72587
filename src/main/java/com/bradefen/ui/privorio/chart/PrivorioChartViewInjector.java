/*
 * Declares the single method that injects a PrivorioChartView.
 */
package com.bradefen.ui.privorio.chart;

public interface PrivorioChartViewInjector {
    void injectPrivorioChartView(PrivorioChartView privorioChartView);
}
