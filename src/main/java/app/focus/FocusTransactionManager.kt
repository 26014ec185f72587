package app.focus

import androidx.collection.mutableScatterMapOf
import androidx.compose.runtime.collection.mutableVectorOf
import androidx.compose.ui.focus.FocusTargetNode
import util.Preconditions

/**
 * Keeps focus states that are not committed yet, together with callbacks that run on commit.
 */
class FocusTransactionManager {

    /**
     * Set by beginTransaction and reset by both commit and cancel.
     */
    private var hasPendingCommit: Boolean = false
    private val focusStates = mutableScatterMapOf<FocusTargetNode, FocusState>()
    private val pendingCallbacks = mutableVectorOf<() -> Unit>()

    /**
     * Marks a transaction as pending.
     */
    private fun beginTransaction() {
        hasPendingCommit = true
    }

    /**
     * Drops the uncommitted states and runs the queued callbacks.
     */
    private fun commitTransaction() {
        // States are dropped before callbacks run, so a callback reading uncommittedFocusState
        // sees null.
        focusStates.clear()
        hasPendingCommit = false
        val nodesToNotify = pendingCallbacks
        for(i in 0 until nodesToNotify.size) {
            nodesToNotify[i].invoke()
        }
        pendingCallbacks.clear()
    }

    /**
     * Lets every node with an uncommitted state react, then drops the states and callbacks.
     */
    private fun cancelTransaction() {
        // Nodes react before the map is cleared, so each still sees its uncommitted state.
        focusStates.forEachKey { node -> node.M1() }

        focusStates.clear()
        hasPendingCommit = false
        // Cancel discards queued callbacks without running them.
        pendingCallbacks.clear()
    }

    /**
     * The uncommitted [FocusState] of a [FocusTargetNode], or null if none was set.
     * Setting null is rejected.
     */
    var FocusTargetNode.uncommittedFocusState: FocusState?
        get() = focusStates[this]
        set(value) {
            // Null is refused, so a null read always means no state was set.
            if (value == null) {
                Preconditions.fail("requires a non-null focus state")
            }
            focusStates[this] = value
        }
}
