/*
 * Static helpers that write dependencies straight into a MonitorFragment's fields, each call
 * overwriting whatever the field held.
 */
package com.bradefen.ui.monitor;

import app.settings.ResolutionFlowReader;
import app.settings.ResolutionReader;

import app.preferences.AppPreferences;

public final class MonitorFragmentFieldInjector {
  /**
   * Stores the ResolutionReader in getDayResolutionSettingUseCase.
   */
  public static void injectNavigator(MonitorFragment fragment,
      ResolutionReader dayResolutionSettingUseCase) {
    fragment.getDayResolutionSettingUseCase = dayResolutionSettingUseCase;
  }

  /**
   * Stores the ResolutionFlowReader in observeDayResolutionUseCase.
   */
  public static void injectDispatcher(MonitorFragment fragment,
      ResolutionFlowReader observeDayResolutionUseCase) {
    fragment.observeDayResolutionUseCase = observeDayResolutionUseCase;
  }

  /**
   * Stores the AppPreferences in settingsRepository.
   */
  public static void injectCallback(MonitorFragment fragment, AppPreferences settingsRepository) {
    fragment.settingsRepository = settingsRepository;
  }
}
