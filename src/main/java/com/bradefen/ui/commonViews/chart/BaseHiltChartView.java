/*
 * Chart base class that injects its dependencies through Hilt as soon as it is constructed. The
 * constructor calls inject(), which gets the component from a lazily made ViewComponentManager,
 * casts it to ChartComponent and injects this view as a BaseLineChart, so every concrete subclass
 * must be a BaseLineChart or the cast throws ClassCastException.
 */
package com.bradefen.ui.commonViews.chart;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseHiltChartView extends com.github.mikephil.charting.charts.CombinedChart implements GeneratedComponentManagerHolder {
    private ViewComponentManager componentManager;
    private boolean injected;

    BaseHiltChartView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        inject();
    }

    public final ViewComponentManager componentManager() {
        if (this.componentManager == null) {
            // Made without locking, only while the field is null, so an override of
            // createComponentManager runs once per view on first use.
            this.componentManager = createComponentManager();
        }
        return this.componentManager;
    }

    protected ViewComponentManager createComponentManager() {
        return new ViewComponentManager(this, false);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    // Runs the component's injection only once per view instance.
    protected void inject() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((ChartComponent) generatedComponent()).inject((BaseLineChart) UnsafeCasts.unsafeCast(this));
    }
}
