/*
 * UI event describing an alert dialog: title, message, optional button texts and view, and the
 * positive-click action.
 */
package events

import android.view.View

data class ShowAlertDialog(
    val title: String,
    val message: String,
    val positiveButtonText: String? = null,
    val negativeButtonText: String? = null,
    val view: View? = null,
    val onPositiveClicked: () -> Unit
) : UiEvent()
