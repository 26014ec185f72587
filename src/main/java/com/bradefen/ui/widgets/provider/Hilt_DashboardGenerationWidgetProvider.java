/*
 * Generation widget base whose inject(Context) override passes this provider to
 * injectDashboardGenerationWidgetProvider, using its own volatile flag and lock so the injection
 * happens once.
 */
package com.bradefen.ui.widgets.provider;

import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import unnamed.DashboardGenerationWidgetProviderInjector;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_DashboardGenerationWidgetProvider extends BaseDashboardWidget {
    /**
     * Belongs to this class alone; the superclass's own guard state plays no part in this check.
     */
    public volatile boolean generationWidgetInjected = false;
    public final Object generationWidgetLock = new Object();

    @Override
    public void inject(Context context) {
        if (!this.generationWidgetInjected) {
            synchronized (this.generationWidgetLock) {
                if (!this.generationWidgetInjected) {
                    ((DashboardGenerationWidgetProviderInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectDashboardGenerationWidgetProvider((DashboardGenerationWidgetProvider) UnsafeCasts.unsafeCast(this));
                    this.generationWidgetInjected = true;
                }
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        inject(context);
        // Injection comes first so the superclass handler sees injected fields; a second
        // inject(context) from that handler reaches this override and stops at the set flag.
        super.onReceive(context, intent);
    }
}
