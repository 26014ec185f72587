/*
 * Decides chart visibility from two stored flags and the app version code, returning Show only
 * when all three conditions hold.
 */
package app.settings

import app.di.AppConfig
import app.preferences.AppPreferences

class ChartVisibilityResolver(
    private val settingsRepository: AppPreferences,
    private val appConfig: AppConfig
) {
    fun resolve(): ChartVisibility {
        val isFirstLaunch = settingsRepository.isFirstLaunch()
        val isNewLoginInfoShown = settingsRepository.isNewLoginInfoShown()
        val versionCode = appConfig.versionCode
        // Example: not first launch, info not shown, versionCode 1032 still gives DoNotShow.
        val shouldShow = !isFirstLaunch
                && !isNewLoginInfoShown
                && versionCode >= DIVISION_VERSION_CODE
        return if (shouldShow) ChartVisibility.Show else ChartVisibility.DoNotShow
    }

    companion object {
        private const val DIVISION_VERSION_CODE = 1033
    }
}
