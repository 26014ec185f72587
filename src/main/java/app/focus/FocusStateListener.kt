/*
 * DelegatableNode listener that the functions in FocusNodes.kt search for and notify.
 */
package app.focus

import androidx.compose.ui.node.DelegatableNode

interface FocusStateListener : DelegatableNode {
    fun onFocusStateChanged(focusState: FocusStateQuery)
}
