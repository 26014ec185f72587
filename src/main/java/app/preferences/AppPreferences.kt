/*
 * Declares the app's stored preferences: terms acceptance, legend selections, launch, login and
 * sync times, energy unit, tutorial and feature-seen flags, analytics, and a chart-resolution
 * profile readable once or as a Flow. Implementations decide storage and defaults.
 */
package app.preferences

import energy.unit.EnergyUnit
import app.chart.resolution.ChartResolution
import kotlinx.coroutines.flow.Flow

interface AppPreferences {
  fun isTermsAccepted(): Boolean

  fun setTermsAccepted(isAccepted: Boolean)

  fun setLegendSelected(legendName: String, isSelected: Boolean)

  fun isLegendSelected(legendName: String): Boolean
  fun getFirstLaunchTime(): Long
  fun setFirstLaunchTime(time: Long)
  fun getUnit(): EnergyUnit
  fun setUnit(unit: EnergyUnit)
  fun hasSeenTutorial(): Boolean
  fun markFeatureSeen(featureName: String)
  /**
   * Takes seconds since the epoch, unlike the other time setters, whose units are not stated.
   */
  fun setLastSyncTime(epochSeconds: Long)
  fun getLastLoginTime(): Long
  fun setLastLoginTime(time: Long)
  fun isNewLoginInfoShown(): Boolean
  fun setNewLoginInfoShown(wasNewLoginInformationShown: Boolean)
  /**
   * The caller supplies whether new-feature tutorials are available, along with the feature name.
   */
  fun shouldShowNewFeature(newFeatureName: String, areNewFeatureTutorialsAvailable: Boolean): Boolean
  fun setAnalyticsEnabled(enabled: Boolean)
  fun isFirstLaunch(): Boolean
  fun setAppOpenedForTheFirstTime(isAppOpenedForTheFirstTime: Boolean)
  fun isAppOpenedForTheFirstTime(): Boolean
  /**
   * Gives a stream of profile values, while getProfile returns a single current value.
   */
  fun getProfileFlow(): Flow<ChartResolution>
  fun getProfile(): ChartResolution
  fun setProfile(profile: ChartResolution)

  fun clear()
}
