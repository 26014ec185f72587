/*
 * Chart view base that injects itself from its own Hilt component right after the BaseLineChart
 * constructor has run.
 */
package com.bradefen.ui.privorio.chart;

import android.content.Context;
import android.util.AttributeSet;

import com.bradefen.ui.commonViews.chart.BaseLineChart;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class PrivorioChartViewBase extends BaseLineChart {
    // No initializer: the superclass constructor may already have run inject().
    private boolean injected8;

    PrivorioChartViewBase(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Harmless if the superclass constructor already dispatched to this override, because
        // injected8 turns the second call into a no-op.
        inject();
    }

    @Override
    protected void inject() {
        // Both casts must hold: this must implement GeneratedComponentManager and must also be a
        // PrivorioChartView.
        if (!this.injected8) {
            this.injected8 = true;
            ((PrivorioChartViewInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectPrivorioChartView((PrivorioChartView) UnsafeCasts.unsafeCast(this));
        }
    }
}
