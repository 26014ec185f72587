/*
 * Declares the injection entry point for the overview dashboard widget provider.
 */
package app.widget;

import com.bradefen.ui.widgets.provider.DashboardOverviewWidgetProvider;

public interface OverviewWidgetComponent {

  void inject(DashboardOverviewWidgetProvider widgetProvider);
}
