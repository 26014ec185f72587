/*
 * Modifier element interface that receives a FocusStateQuery through one callback.
 */
package app.focus

import androidx.compose.ui.Modifier

interface FocusEventListener : Modifier.Element {
    fun onFocusStateChanged(focusState: FocusStateQuery)
}
