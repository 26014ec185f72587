/*
 * Declares the injection entry point for the generation dashboard widget provider.
 */
package app.widget;

import com.bradefen.ui.widgets.provider.DashboardGenerationWidgetProvider;

public interface GenerationWidgetComponent {

  void inject(DashboardGenerationWidgetProvider widgetProvider);
}
