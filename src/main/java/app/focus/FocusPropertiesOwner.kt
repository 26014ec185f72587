/*
 * A delegatable node that writes its own settings into the FocusProperties it is given.
 */
package app.focus

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.node.DelegatableNode

interface FocusPropertiesOwner : DelegatableNode {
    fun applyFocusProperties(focusProperties: FocusProperties)
}
