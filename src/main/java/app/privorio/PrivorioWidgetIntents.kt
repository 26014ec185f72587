package app.privorio

import android.content.Context
import android.content.Intent
import com.bradefen.ui.privorio.widget.PrivorioChargingModeWidgetProvider

/**
 * Intents for the privorio charging-mode widgets.
 */
object PrivorioWidgetIntents {
    /**
     * The broadcast that makes every placed charging-mode widget reload its wallbox.
     */
    fun forRefresh(context: Context): Intent =
        Intent(context, PrivorioChargingModeWidgetProvider::class.java).setAction("action_refresh_privorio_widgets")
}
