/*
 * Unregisters a focus properties node from its owner's focus owner.
 */
package app.focus

import node.NodeOwners

fun invalidateFocusNode(node: FocusPropertiesOwner) {
    val focusOwner: FocusOwner = NodeOwners.requireOwner(node).focusOwner
    focusOwner.unregisterFocusNode(node)
}
