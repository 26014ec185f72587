/*
 * Static setters that write keycloakTokenRepository and localStorage straight into an
 * EnvironmentSwitchFragment's fields; values, including null, are stored unchecked.
 */
package com.bradefen.ui.debug.environment;

import auth.KeycloakTokenRepository;
import callback.Provider;

public final class EnvironmentSwitchFieldInjector {
   public static void injectKeycloakTokenRepository(EnvironmentSwitchFragment fragment, KeycloakTokenRepository value) {
      fragment.keycloakTokenRepository = value;
   }

   public static void injectLocalStorage(EnvironmentSwitchFragment fragment, Provider value) {
      fragment.localStorage = value;
   }
}
