/*
 * Static setters that each assign one dependency field of a BaseDashboardWidget from outside that
 * class, so injection can fill the fields directly.
 */
package app.widget;

import app.widget.charging.DashboardWidgetUseCase;
import refresh.Refresher;
import com.bradefen.ui.widgets.provider.BaseDashboardWidget;

public final class WidgetProviderSetters {

  public static void setDataSource(BaseDashboardWidget instance, DashboardWidgetUseCase dashboardDataUseCase) {
    instance.getDashboardDataForWidgetUseCase = dashboardDataUseCase;
  }

  /**
   * The Refresher argument is stored as is, with no null check.
   */
  public static void setRefresher(BaseDashboardWidget instance, Refresher widgetValueFormatter) {
    instance.widgetValueFormatter = widgetValueFormatter;
  }
}
