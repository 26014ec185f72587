/*
 * Module-internal Modifier element that receives a FocusOrder through one callback.
 */
package app.focus

import androidx.compose.ui.Modifier

internal interface FocusOrderListener : Modifier.Element {
    fun onFocusOrderChanged(focusOrder: FocusOrder)
}
