/*
 * Declares the injection entry point taking any BaseDashboardWidget instance.
 */
package app.widget;

import com.bradefen.ui.widgets.provider.BaseDashboardWidget;

public interface WidgetProviderComponent {

  void inject(BaseDashboardWidget widgetProvider);
}
