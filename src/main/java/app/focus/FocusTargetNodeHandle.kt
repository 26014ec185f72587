package app.focus

import node.DelegatableNode

/**
 * Handle type for a focus target; FocusTargetNode implements it.
 */
interface FocusTargetNodeHandle : DelegatableNode
