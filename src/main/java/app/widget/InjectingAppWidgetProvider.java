/*
 * Widget receiver that, on each broadcast, has the receiver component inject this instance, as a
 * BaseDashboardWidget, before normal widget dispatch runs.
 */
package app.widget;

import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import com.bradefen.ui.widgets.provider.BaseDashboardWidget;

public abstract class InjectingAppWidgetProvider extends AppWidgetProvider {

  /**
   * Volatile, so the unlocked check sees a write made under the lock. Rechecking inside the lock
   * limits injection to one run per instance.
   */
  private volatile boolean injected = false;

  private final Object lock = new Object();

  protected void ensureInjected(Context context) {
    if (!injected) {
      synchronized(lock) {
        if (!injected) {
          ((WidgetProviderComponent) BroadcastReceiverComponentManager.generatedComponent(context)).inject((BaseDashboardWidget) UnsafeCasts.<InjectingAppWidgetProvider>unsafeCast(this));
          injected = true;
        }
      }
    }
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // Injecting first means the callbacks dispatched by super.onReceive see their dependencies.
    ensureInjected(context);
    super.onReceive(context, intent);
  }
}
