/*
 * Generation widget receiver that injects itself once through the generation widget component,
 * then lets BaseDashboardWidget handle each broadcast.
 */
package app.widget;

import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import com.bradefen.ui.widgets.provider.BaseDashboardWidget;
import com.bradefen.ui.widgets.provider.DashboardGenerationWidgetProvider;

public abstract class InjectingGenerationWidgetProvider extends BaseDashboardWidget {

  /**
   * Volatile, so the unlocked check sees a write made under the lock. The second check keeps
   * injection to one run per instance.
   */
  private volatile boolean injected = false;

  private final Object lock = new Object();

  @Override
  protected void ensureInjected(Context context) {
    if (!injected) {
      synchronized(lock) {
        if (!injected) {
          ((GenerationWidgetComponent) BroadcastReceiverComponentManager.generatedComponent(context)).inject((DashboardGenerationWidgetProvider) UnsafeCasts.<InjectingGenerationWidgetProvider>unsafeCast(this));
          injected = true;
        }
      }
    }
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    ensureInjected(context);
    super.onReceive(context, intent);
  }
}
