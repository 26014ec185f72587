/*
 * Settings row bound to its layout. The toggle starts as true unless the app is opened for the
 * first time, and disabling writes the inverted flag through the writer.
 */
package screenshots

import androidx.databinding.ObservableBoolean
import app.base.BaseBindingViewModel
import app.preferences.AppPreferences
import app.settings.ScreenshotsEnabledWriter
import com.bradefen.R

class ScreenshotsToggleItem(
    settingsRepository: AppPreferences,
    private val toggleScreenshotsPermissionUseCase: ScreenshotsEnabledWriter
) : BaseBindingViewModel(R.layout.layout_settings_screenshots) {

    val screenshotsAllowed = ObservableBoolean(!settingsRepository.isAppOpenedForTheFirstTime())

    fun setScreenshotsDisabled(disabled: Boolean) {
        toggleScreenshotsPermissionUseCase.setScreenshotsEnabled(!disabled)
    }
}
