/*
 * Adds one-time Hilt injection to a BaseCombinedChartView by casting the generated component to
 * CloudCombinedChartViewInjector when the view is constructed.
 */
package com.bradefen.ui.cloud.items.chart;

import android.content.Context;
import android.util.AttributeSet;

import com.bradefen.ui.commonViews.chart.BaseCombinedChartView;

import unnamed.CloudCombinedChartViewInjector;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CloudCombinedChartView extends BaseCombinedChartView {

    /**
     * Separate from any flag in a superclass; it guards only this class's inject.
     */
    public boolean injected2;
    public Hilt_CloudCombinedChartView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        inject();
    }

    @Override
    public void inject() {
        // If a superclass constructor calls inject(), this override runs then, and with no field
        // initializer the true set there survives.
        if(!injected2) {
            injected2 = true;
            ((CloudCombinedChartViewInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((CloudCombinedChartView) UnsafeCasts.unsafeCast(this));
        }
    }
}
