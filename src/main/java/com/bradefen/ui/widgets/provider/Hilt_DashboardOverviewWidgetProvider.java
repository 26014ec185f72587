/*
 * Overview widget base whose inject(Context) override hands this provider to
 * injectDashboardOverviewWidgetProvider once, guarded by a flag and lock of its own.
 */
package com.bradefen.ui.widgets.provider;

import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import unnamed.DashboardOverviewWidgetProviderInjector;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_DashboardOverviewWidgetProvider extends BaseDashboardWidget {
    /**
     * Read only by this override, independent of any guard the superclass keeps.
     */
    public volatile boolean overviewWidgetInjected = false;
    public final Object overviewWidgetLock = new Object();

    @Override
    public void inject(Context context) {
        if (!this.overviewWidgetInjected) {
            synchronized (this.overviewWidgetLock) {
                if (!this.overviewWidgetInjected) {
                    ((DashboardOverviewWidgetProviderInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectDashboardOverviewWidgetProvider((DashboardOverviewWidgetProvider) UnsafeCasts.unsafeCast(this));
                    this.overviewWidgetInjected = true;
                }
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        inject(context);
        // Injection runs before the superclass sees the broadcast; any further inject(context)
        // from the superclass dispatches here and returns because the flag is set.
        super.onReceive(context, intent);
    }
}
