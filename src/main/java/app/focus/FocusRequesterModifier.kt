package app.focus

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.Modifier

/**
 * The type of the Modifier.Element that is used to tag a modifier, that wraps a
 * [FocusRequester].
 */
interface FocusRequesterModifier : Modifier.Element {
    /**
     * The [FocusRequester] associated with this node.
     */
    fun getFocusRequester(): FocusRequester
}
