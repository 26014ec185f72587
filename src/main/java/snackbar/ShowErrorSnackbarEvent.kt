package snackbar

import com.bradefen.ui.popupcontent.CustomSnackbar
import events.NavigationEvent

/**
 * Asks the screen itself (a dialog, say) to show an error snackbar built from config in its own
 * snackbar, rather than the activity's.
 */
data class ShowErrorSnackbarEvent(val config: CustomSnackbar.SnackbarConfig) : NavigationEvent()
