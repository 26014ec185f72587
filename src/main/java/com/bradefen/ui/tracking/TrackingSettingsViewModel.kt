/*
 * Supplies a CookieWallItem with isCancellable true whose close posts an empty event. When the
 * view model is cleared, it passes the production-release flag to the tracker's setStoreBuild.
 */
package com.bradefen.ui.tracking

import app.analytics2.AnalyticsTracker
import app.base.EventProvider
import app.di.AppConfig
import resources.ResourceProvider
import de.ka.jamit.arch.base.BaseViewModel

class TrackingSettingsViewModel(
  private val appConfig: AppConfig,
  eventProvider: EventProvider,
  resProvider: ResourceProvider,
  private val firebaseRepository: AnalyticsTracker
) : BaseViewModel(eventProvider) {

  val settingsItem = CookieWallItem(resProvider, firebaseRepository, true) {
    postEvent(EmptyEvent)
  }

  override fun onCleared() {
    super.onCleared()
    firebaseRepository.setStoreBuild(appConfig.isProductionRelease)
  }
}
