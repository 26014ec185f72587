package app.focus

import androidx.compose.ui.node.DelegatableNode

/**
 * Handle type for a focus target; FocusTargetNode implements it.
 */
interface FocusTargetNodeHandle : DelegatableNode
