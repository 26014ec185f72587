/*
 * Sets the widget provider's dependencies by writing its fields directly, so those fields must be
 * visible from this package. Each method sets one field and checks nothing, so a null argument is
 * stored as given.
 */
package com.bradefen.ui.privorio.widget;

import app.login.LoginManager;
import app.widget.charging.PrivorioWidgetUseCase;
import app.widget.charging.UpdatePrivorioChargingUseCase;

/**
 * Writes the widget provider's injected fields, one method per field.
 */
public final class PrivorioWidgetProviderInjector {
    /**
     * Stores the login manager in authHandler.
     */
    public static void injectSessionRepository(PrivorioChargingModeWidgetProvider provider, LoginManager loginManager) {
        provider.authHandler = loginManager;
    }

    public static void injectGetPrivorioForWidgetUseCase(PrivorioChargingModeWidgetProvider provider, PrivorioWidgetUseCase useCase) {
        provider.getPrivorioWidgetDataUseCase = useCase;
    }

    public static void injectSetPrivorioChargingModeUseCase(PrivorioChargingModeWidgetProvider provider, UpdatePrivorioChargingUseCase useCase) {
        provider.updatePrivorioChargingUseCase = useCase;
    }
}
