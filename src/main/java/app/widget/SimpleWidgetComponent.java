/*
 * Declares the injection entry point for the simple dashboard widget provider.
 */
package app.widget;

import com.bradefen.ui.widgets.provider.SimpleDashboardWidgetProvider;

public interface SimpleWidgetComponent {

  void inject(SimpleDashboardWidgetProvider widgetProvider);
}
