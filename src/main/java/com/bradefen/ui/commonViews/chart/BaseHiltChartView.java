package com.bradefen.ui.commonViews.chart;

import android.content.Context;
import android.util.AttributeSet;

import Za.i_2;

import cb.c_2;
import cb.e_2;

public abstract class BaseHiltChartView extends com.github.mikephil.charting.charts.CombinedChart implements c_2 {
    private i_2 componentManager;
    private boolean injected;

    BaseHiltChartView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Runs from the constructor, so an overriding inject() executes before subclass field
        // initializers.
        inject();
    }

    public final i_2 componentManager() {
        // Lazy creation without a lock, so only one thread may call this.
        if (this.componentManager == null) {
            this.componentManager = createComponentManager();
        }
        return this.componentManager;
    }

    protected i_2 createComponentManager() {
        return new i_2(this, false);
    }

    @Override
    public final Object d() {
        return componentManager().d();
    }

    // Runs the component's injection only once per view instance.
    protected void inject() {
        if (this.injected) {
            return;
        }
        // Set before injecting, so an injection that throws is not retried.
        this.injected = true;
        ((ChartComponent) d()).inject((BaseLineChart) e_2.a(this));
    }
}
