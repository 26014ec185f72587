/*
 * Entry activity for the charging shortcuts. It maps the intent action to a charging mode, runs
 * the request in its lifecycle scope, and then finishes. Unknown actions are only logged.
 */
package com.bradefen.ui.privorio.shortcut

import android.content.pm.ShortcutManager
import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import charging.ChargingMode
import timber.log.Timber
import javax.inject.Inject

@AndroidEntryPoint
class ShortcutActivity : ShortcutActivityBase() {

    /**
     * Hilt injects this during super.onCreate, so it can be used only after that call.
     */
    @Inject
    lateinit var shortcutViewModel: PrivorioShortcut

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val shortcutManager = getSystemService(ShortcutManager::class.java)
        // When ShortcutManager is unavailable, no request is launched and this code never calls
        // finish.
        if (shortcutManager != null) {
            // finish() waits for the request and its toast (the repository resumes on the main thread).
            lifecycleScope.launch {
                when (intent.action) {
                    "fast_charging" -> shortcutViewModel.updatePrivorioChargingMode(ChargingMode.FAST, this@ShortcutActivity)
                    "solar_charging" -> shortcutViewModel.updatePrivorioChargingMode(ChargingMode.SOLAR, this@ShortcutActivity)
                    else -> Timber.d(UnsupportedOperationException("Received unsupported action: ${intent.action}"))
                }
                // This also runs after an unsupported action, so the activity closes in every
                // branch.
                finish()
            }
        }
    }

    companion object

}
