package snackbar

import com.bradefen.ui.popupcontent.CustomSnackbar
import events.UiEvent

/**
 * Asks the screen to show a snackbar built from config.
 */
data class ShowSnackbarEvent(val config: CustomSnackbar.SnackbarConfig) : UiEvent()
