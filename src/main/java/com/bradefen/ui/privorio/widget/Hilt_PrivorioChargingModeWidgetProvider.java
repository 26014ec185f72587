/*
 * App-widget provider base that injects its Hilt dependencies on the first broadcast: onReceive
 * calls inject(context), which takes the component from BroadcastReceiverComponentManager and
 * passes this provider to its injector before AppWidgetProvider handles the intent.
 */
package com.bradefen.ui.privorio.widget;

import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PrivorioChargingModeWidgetProvider extends AppWidgetProvider {
    /**
     * Volatile so the check outside the lock sees a true written by another thread.
     */
    public volatile boolean injected = false;
    public final Object componentManagerLock = new Object();

    public void inject(Context context) {
        if (!this.injected) {
            synchronized (this.componentManagerLock) {
                if (!this.injected) {
                    ((WallboxChargingModeWidgetProviderInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectPrivorioChargingModeWidgetProvider((PrivorioChargingModeWidgetProvider) UnsafeCasts.unsafeCast(this));
                    // Set only after injection returns, so a failed injection is tried again on
                    // the next broadcast.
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
