/*
 * Dashboard widget provider base that injects itself through BroadcastReceiverComponentManager
 * when a broadcast arrives, before AppWidgetProvider dispatches the intent to the widget
 * callbacks.
 */
package com.bradefen.ui.widgets.provider;

import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import unnamed.BaseDashboardWidgetInjector;
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_BaseDashboardWidget extends AppWidgetProvider {
    public volatile boolean injected = false;
    public final Object componentManagerLock = new Object();

    public void inject(Context context) {
        if (!this.injected) {
            synchronized (this.componentManagerLock) {
                // Second check under the lock, because another thread may finish injecting between
                // the unlocked check and taking the lock.
                if (!this.injected) {
                    ((BaseDashboardWidgetInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectBaseDashboardWidget((BaseDashboardWidget) UnsafeCasts.unsafeCast(this));
                    // Marked only after injectBaseDashboardWidget returns, so an exception leaves
                    // a retry for the next broadcast.
                    this.injected = true;
                }
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        inject(context);
        super.onReceive(context, intent);
    }
}
