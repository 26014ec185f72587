/*
 * A UI event asking the screen to show a snackbar built from its config.
 */
package app.events

import com.bradefen.ui.popupcontent.CustomSnackbar
import events.UiEvent

class ShowSnackbarConfigEvent(val config: CustomSnackbar.SnackbarConfig) : UiEvent()
