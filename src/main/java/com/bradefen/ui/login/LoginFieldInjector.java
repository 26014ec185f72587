/*
 * Writes collaborators straight into a LoginBaseActivity's fields. An AppPreferences becomes
 * settingsRepository and a FirebaseSyncUseCase becomes setAnalyticsUserIdUseCase, one static
 * assignment each.
 */
package com.bradefen.ui.login;

import app.init.FirebaseSyncUseCase;
import app.preferences.AppPreferences;

public final class LoginFieldInjector {

    public static void injectSettingsRepository(LoginBaseActivity activity, AppPreferences appPreferences) {
        activity.settingsRepository = appPreferences;
    }

    public static void injectSetAnalyticsUserIdUseCase(LoginBaseActivity activity, FirebaseSyncUseCase firebaseSyncUseCase) {
        activity.setAnalyticsUserIdUseCase = firebaseSyncUseCase;
    }
}
