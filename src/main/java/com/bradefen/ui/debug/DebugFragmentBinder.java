/*
 * Static setters that each store one dependency into a DebugFragment field, with no checks, so a
 * null argument is stored as given.
 */
package com.bradefen.ui.debug;

import app.repository.AbilitiesRepository;

import app.domain.abilities.GetAbilitiesUseCase;
import app.analytics2.AppConfig;
import app.preferences.AppPreferences;

import repository.UserRepository;

public final class DebugFragmentBinder {
    /**
     * Stores the AbilitiesRepository in analyticsRepository.
     */
    public static void bindSettings(DebugFragment fragment, AbilitiesRepository abilitiesRepository) {
        fragment.analyticsRepository = abilitiesRepository;
    }

    /**
     * Stores the GetAbilitiesUseCase in debugToggleRepository.
     */
    public static void bindLogger(DebugFragment fragment, GetAbilitiesUseCase getAbilitiesUseCase) {
        fragment.debugToggleRepository = getAbilitiesUseCase;
    }

    /**
     * Stores the AppConfig in remoteConfigRepository.
     */
    public static void bindNavigator(DebugFragment fragment, AppConfig appConfig) {
        fragment.remoteConfigRepository = appConfig;
    }

    /**
     * Stores the AppPreferences in settingsRepository.
     */
    public static void bindStorage(DebugFragment fragment, AppPreferences appPreferences) {
        fragment.settingsRepository = appPreferences;
    }

    public static void bindNetwork(DebugFragment fragment, UserRepository userRepository) {
        fragment.userRepository = userRepository;
    }
}
