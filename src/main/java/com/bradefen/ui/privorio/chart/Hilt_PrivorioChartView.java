/*
 * Chart view base that injects its Hilt dependencies from its own constructor: inject() casts the
 * view to GeneratedComponentManager, takes its component and passes the view to
 * injectPrivorioChartView.
 */
package com.bradefen.ui.privorio.chart;

import android.content.Context;
import android.util.AttributeSet;

import com.bradefen.ui.commonViews.chart.BaseCombinedChartView;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import com.bradefen.ui.privorio.chart.PrivorioChartViewInjector;

public abstract class Hilt_PrivorioChartView extends BaseCombinedChartView {
    public boolean injected;

    public Hilt_PrivorioChartView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        inject();
    }

    @Override
    public void inject() {
        // The flag turns every call after the first into a no-op, so injection runs once per view
        // whether it comes from the constructor or a later call.
        if (!this.injected) {
            this.injected = true;
            ((PrivorioChartViewInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectPrivorioChartView((PrivorioChartView) UnsafeCasts.unsafeCast(this));
        }
    }
}
