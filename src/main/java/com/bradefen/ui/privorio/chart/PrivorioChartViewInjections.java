package com.bradefen.ui.privorio.chart;

import app.energy.EnergyLabelFormatter;

public final class PrivorioChartViewInjections {
    /**
     * Writes the field directly, so measurementFormatter must stay visible to this package.
     */
    public static final void injectFormatter(PrivorioChartView privorioChartView, EnergyLabelFormatter energyLabelFormatter) {
        privorioChartView.measurementFormatter = energyLabelFormatter;
    }
}
