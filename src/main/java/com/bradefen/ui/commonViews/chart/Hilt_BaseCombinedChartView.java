/*
 * Makes a MPAndroidChart CombinedChart a Hilt component holder that injects itself, through
 * BaseCombinedChartViewInjector, at the end of its constructor. The component comes from a
 * ViewComponentManager created on first request.
 */
package com.bradefen.ui.commonViews.chart;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.CombinedChart;

import unnamed.BaseCombinedChartViewInjector;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_BaseCombinedChartView extends CombinedChart implements GeneratedComponentManager {

    /**
     * Created lazily by getComponentManager without any locking, unlike the fragment managers.
     */
    public ViewComponentManager componentManager;
    public boolean injected;
    public Hilt_BaseCombinedChartView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // The superclass constructor has finished before this call, so injection sees a built
        // chart.
        inject();
    }

    public final ViewComponentManager getComponentManager() {
        if (componentManager == null) {
            componentManager = createComponentManager();
        }
        return componentManager;
    }

    public ViewComponentManager createComponentManager() {
        // An overridable hook; getComponentManager calls it only while componentManager is null.
        return new ViewComponentManager(this, false);
    }

    public void inject() {
        if(!injected) {
            // The flag is raised before injecting, so a second call, or a retry after a throw,
            // does nothing.
            injected = true;
            ((BaseCombinedChartViewInjector) generatedComponent()).inject((BaseCombinedChartView) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
