package app.widget;

import android.content.Context;
import android.content.Intent;

import components.ComponentProvider;
import util.Casts;
import com.bradefen.ui.widgets.provider.BaseDashboardWidget;
import com.bradefen.ui.widgets.provider.DashboardGenerationWidgetProvider;

public abstract class InjectingGenerationWidgetProvider extends BaseDashboardWidget {

  private volatile boolean injected = false;

  private final Object lock = new Object();

  @Override
  protected void ensureInjected(Context context) {
    if (!injected) {
      synchronized(lock) {
        if (!injected) {
          ((GenerationWidgetComponent) ComponentProvider.get(context)).inject((DashboardGenerationWidgetProvider) Casts.<InjectingGenerationWidgetProvider>uncheckedCast(this));
          injected = true;
        }
      }
    }
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // Injection must come before super.onReceive, which dispatches to the update callbacks.
    ensureInjected(context);
    super.onReceive(context, intent);
  }
}
