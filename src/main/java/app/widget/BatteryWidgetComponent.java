/*
 * Declares the injection entry point for the battery dashboard widget provider.
 */
package app.widget;

import com.bradefen.ui.widgets.provider.DashboardBatteryWidgetProvider;

public interface BatteryWidgetComponent {

  void inject(DashboardBatteryWidgetProvider widgetProvider);
}
