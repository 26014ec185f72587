package com.bradefen.ui.privorio.widget;

/**
 * The component implements this, and the widget provider calls it once from inject().
 */
public interface WallboxChargingModeWidgetProviderInjector {
    void injectPrivorioChargingModeWidgetProvider(PrivorioChargingModeWidgetProvider privorioChargingModeWidgetProvider);
}
