/*
 * Chart base that injects its dependencies once. It casts itself to GeneratedComponentManager,
 * casts generatedComponent() to CloudChartInjector, and injects itself as a
 * CloudCombinedChartView, so a concrete subclass must be both.
 */
package com.bradefen.ui.cloud.items.chart;

import android.content.Context;
import android.util.AttributeSet;

import com.bradefen.ui.commonViews.chart.BaseLineChart;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class CloudCombinedChartBase extends BaseLineChart {

    CloudCombinedChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs once super returns; the injected flag makes any later call do nothing.
        inject();
    }

    // No initializer, so a value set during the superclass constructor is kept.
    private boolean injected;

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((CloudChartInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((CloudCombinedChartView) UnsafeCasts.unsafeCast(this));
        }
    }
}
