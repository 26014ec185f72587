/*
 * Simple widget base whose inject(Context) override passes this provider to
 * injectSimpleDashboardWidgetProvider a single time, guarded by its own flag and lock.
 */
package com.bradefen.ui.widgets.provider;

import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import unnamed.SimpleDashboardWidgetProviderInjector;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SimpleDashboardWidgetProvider extends BaseDashboardWidget {
    /**
     * Used only by this override and separate from whatever guard the superclass has.
     */
    public volatile boolean simpleWidgetInjected = false;
    public final Object simpleWidgetLock = new Object();

    @Override
    public void inject(Context context) {
        if (!this.simpleWidgetInjected) {
            synchronized (this.simpleWidgetLock) {
                if (!this.simpleWidgetInjected) {
                    ((SimpleDashboardWidgetProviderInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectSimpleDashboardWidgetProvider((SimpleDashboardWidgetProvider) UnsafeCasts.unsafeCast(this));
                    this.simpleWidgetInjected = true;
                }
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        inject(context);
        // Injecting first lets the superclass handler use injected fields; a repeat
        // inject(context) from it lands back here and ends at the flag.
        super.onReceive(context, intent);
    }
}
