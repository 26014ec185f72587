package app.focus

import androidx.compose.ui.focus.FocusTargetNode
import node.NodeOwners

/**
 * Returns the FocusTransactionManager from a FocusTargetNode.
 */
fun findFocusTransactionManager(node: FocusTargetNode): FocusTransactionManager? =
    node.focusTransactionManager()

/**
 * Returns the FocusTransactionManager from this FocusTargetNode.
 */
private fun FocusTargetNode.focusTransactionManager(): FocusTransactionManager? {
    // Null-safe chain: yields null at the first missing link instead of failing.
    return D0().h1()?.Y0()?.m0()?.focusOwner?.focusTransactionManager
}

/**
 * Hands this node to the owner's focus owner through scheduleFocusUpdate.
 */
fun FocusTargetNode.clearFocusForNode() {
     NodeOwners.requireOwner(this).focusOwner.scheduleFocusUpdate(this)
}

/**
 * Non-null, unlike findFocusTransactionManager, which returns null when a link in its chain is
 * missing.
 */
fun FocusTargetNode.rootFocusTransactionManager(): FocusTransactionManager =
    NodeOwners.requireOwner(this).focusOwner.focusTransactionManager
