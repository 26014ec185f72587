/*
 * Creates a new FocusTargetNode, exposed to callers only as a FocusTargetNodeHandle.
 */
package app.focus

import androidx.compose.ui.focus.FocusTargetNode

fun createFocusTargetNode(): FocusTargetNodeHandle = FocusTargetNode()
