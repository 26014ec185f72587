/*
 * Declares a focus owner. It exposes its modifier, transaction manager, current focus state and
 * focused rect. It routes key and input events, moves and clears focus, and registers, unregisters
 * or schedules updates for focus nodes.
 */
package app.focus

import android.view.KeyEvent
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.geometry.Rect
import android.view.InputEvent
import androidx.compose.ui.Modifier

interface FocusOwner : FocusInvalidator {

    val modifier: Modifier

    val focusTransactionManager: FocusTransactionManager

    val focusState: FocusStateQuery
    val focusedRect: Rect?
    fun handleKeyEvent(keyEvent: KeyEvent): Boolean
    fun dispatchInputEvent(event: InputEvent): Boolean
    /**
     * A null direction is allowed, and the Boolean reports whether focus moved.
     */
    fun moveFocus(focusDirection: FocusDirection?, previouslyFocusedRect: Rect?): Boolean
    fun clearFocus(force: Boolean, refreshFocusEvents: Boolean, clearOwnerFocus: Boolean, focusDirection: Int): Boolean
    fun scheduleFocusUpdate(node: FocusTargetNode)
    fun registerFocusNode(node: FocusStateListener)
    fun unregisterFocusNode(node: FocusPropertiesOwner)

    fun invalidateFocus()

    /**
     * The result is a nullable Boolean, so callers must handle null as well as true and false;
     * onFound is called for each candidate node.
     */
    fun searchFocusCandidate(focusDirection: Int, focusedRect: Rect?, onFound: (FocusTargetNode) -> Boolean): Boolean?

    fun handleFocusedKeyEvent(keyEvent: KeyEvent, onFocusedItem: () -> Boolean): Boolean
}
