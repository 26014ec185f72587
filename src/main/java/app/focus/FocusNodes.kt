/*
 * Traverses Compose modifier node chains to find and report focus states. findFocusState looks at
 * its receiver node and that node's delegates, then at further nodes. It returns the first Active,
 * ActiveParent or Captured state held by a FocusTargetNode. dispatchFocusStateToAncestors calls
 * each FocusStateListener it reaches with findFocusState run on that listener. Both walks filter
 * nodes by bit masks, and they allocate an explicit stack only when a node has two or more
 * matching delegates.
 */
package app.focus

import androidx.compose.ui.focus.FocusTargetNode
import x0.H_2
import x0.d0_2
import x0.k_2
import x0.m_2

/**
 * Searches this [FocusStateListener] node, its delegates and all its children (direct and
 * indirect) for a focus target whose state is Active, ActiveParent or Captured and returns
 * that state. If none is found, it returns [FocusStateValue.Inactive].
 */
fun FocusStateListener.findFocusState(): FocusStateQuery {
    // Every k1() and f1() test in this function is made against this one mask.
    val mask = d0_2.a(1024)

    // The node itself and its delegates
    var node: Y.h_2.c_2? = D0()
    // Created only when some node has two or more matching delegates, so the single-delegate case
    // allocates nothing.
    var stack: O.b_2<Y.h_2.c_2>? = null
    while (node != null) {
        if (node is FocusTargetNode) {
            val state = node.Q1()
            when (state) {
                FocusStateValue.Active, FocusStateValue.ActiveParent, FocusStateValue.Captured -> return state
                else -> {}
            }
        } else if ((node.k1() and mask) != 0 && node is m_2) {
            var delegate: Y.h_2.c_2? = node.J1()
            // Example: if the delegates are A, B and C and only B matches the mask, count ends at
            // 1 and node becomes B. If A and C match, A and C are pushed, node is cleared, and the
            // next node comes from k_2.b(stack).
            var count = 0
            while (delegate != null) {
                if ((delegate.k1() and mask) != 0) {
                    count++
                    if (count == 1) {
                        node = delegate
                    } else {
                        if (stack == null) {
                            stack = O.b_2(arrayOfNulls<Y.h_2.c_2>(16), 0)
                        }
                        // At this point node holds the first matching delegate, so it is pushed
                        // and cleared before the second match is added; without this the first
                        // match would be lost.
                        if (node != null) {
                            stack.d(node)
                            node = null
                        }
                        stack.d(delegate)
                    }
                }
                delegate = delegate.g1()
            }
            // With exactly one match, node already points at that delegate, so the loop
            // re-examines it directly instead of going through k_2.b.
            if (count == 1) {
                continue
            }
        }
        // Reached when a node is not a focus target in a wanted state and has zero or several
        // matching delegates. A null result from k_2.b(stack) ends the loop.
        node = k_2.b(stack)
    }

    // The children, depth first
    if (!D0().p1()) {
        throw IllegalStateException("visitChildren called on an unattached node")
    }
    val branches = O.b_2(arrayOfNulls<Y.h_2.c_2>(16), 0)
    val firstChild = D0().g1()
    // With no g1() successor, k_2.a seeds branches from D0() itself; otherwise the search starts
    // from that single successor.
    if (firstChild == null) {
        k_2.a(branches, D0())
    } else {
        branches.d(firstChild)
    }
    while (branches.y()) {
        // Each round reads the entry at index t() - 1, so the most recently added branch is
        // handled first.
        val head: Y.h_2.c_2 = branches.D(branches.t() - 1)
        // A head whose f1() shares no bit with mask is not searched itself; k_2.a(branches, head)
        // is called instead, and the loop moves on.
        if ((head.f1() and mask) == 0) {
            k_2.a(branches, head)
            continue
        }
        var branch: Y.h_2.c_2? = head
        while (branch != null) {
            if ((branch.k1() and mask) != 0) {
                var current: Y.h_2.c_2? = branch
                var childStack: O.b_2<Y.h_2.c_2>? = null
                while (current != null) {
                    if (current is FocusTargetNode) {
                        val state = current.Q1()
                        when (state) {
                            FocusStateValue.Active, FocusStateValue.ActiveParent, FocusStateValue.Captured -> return state
                            else -> {}
                        }
                    } else if ((current.k1() and mask) != 0 && current is m_2) {
                        var delegate: Y.h_2.c_2? = current.J1()
                        var count = 0
                        while (delegate != null) {
                            if ((delegate.k1() and mask) != 0) {
                                count++
                                if (count == 1) {
                                    current = delegate
                                } else {
                                    if (childStack == null) {
                                        childStack = O.b_2(arrayOfNulls<Y.h_2.c_2>(16), 0)
                                    }
                                    if (current != null) {
                                        childStack.d(current)
                                        current = null
                                    }
                                    childStack.d(delegate)
                                }
                            }
                            delegate = delegate.g1()
                        }
                        if (count == 1) {
                            continue
                        }
                    }
                    current = k_2.b(childStack)
                }
                // Only the first node along the g1() chain whose k1() matches is searched; the
                // rest of that chain is not visited from this head.
                break
            }
            branch = branch.g1()
        }
    }

    return FocusStateValue.Inactive
}

fun FocusStateListener.notifyFocusOwner() {
    k_2.n(this).focusOwner.g(this)
}

/**
 * Walks up from this focus target and tells every [FocusStateListener] on the way its current
 * focus state, stopping at the next focus target above this one.
 */
internal fun FocusTargetNode.dispatchFocusStateToAncestors() {
    // The walk stops on target bits and acts on listener bits, so layout nodes are tested against
    // the union of both masks.
    val listenerMask = d0_2.a(4096)
    val targetMask = d0_2.a(1024)
    val self = D0()
    val mask = listenerMask or targetMask
    if (!D0().p1()) {
        throw IllegalStateException("visitAncestors called on an unattached node")
    }
    var node: Y.h_2.c_2? = D0()
    var layoutNode: H_2? = k_2.m(this)
    while (layoutNode != null) {
        // A layout node whose k0().k().f1() shares no bit with mask has its whole node chain
        // skipped.
        if ((layoutNode.k0().k().f1() and mask) != 0) {
            while (node != null) {
                if ((node.k1() and mask) != 0) {
                    // self also carries the target bit, so it is excluded here; otherwise the walk
                    // would return on its first node, and no listener would be notified.
                    if (node !== self && (node.k1() and targetMask) != 0) {
                        return
                    }
                    if ((node.k1() and listenerMask) != 0) {
                        var current: Y.h_2.c_2? = node
                        var stack: O.b_2<Y.h_2.c_2>? = null
                        while (current != null) {
                            if (current is FocusStateListener) {
                                // Each listener gets the state that findFocusState finds from its
                                // own node, not this target's state, so different listeners can
                                // receive different states.
                                current.onFocusStateChanged(current.findFocusState())
                            } else if ((current.k1() and listenerMask) != 0 && current is m_2) {
                                // Uses the same single-match shortcut and on-demand stack as
                                // findFocusState, keyed on listenerMask.
                                var delegate: Y.h_2.c_2? = current.J1()
                                var count = 0
                                while (delegate != null) {
                                    if ((delegate.k1() and listenerMask) != 0) {
                                        count++
                                        if (count == 1) {
                                            current = delegate
                                        } else {
                                            if (stack == null) {
                                                stack = O.b_2(arrayOfNulls<Y.h_2.c_2>(16), 0)
                                            }
                                            if (current != null) {
                                                stack.d(current)
                                                current = null
                                            }
                                            stack.d(delegate)
                                        }
                                    }
                                    delegate = delegate.g1()
                                }
                                if (count == 1) {
                                    continue
                                }
                            }
                            current = k_2.b(stack)
                        }
                    }
                }
                node = node.m1()
            }
        }
        layoutNode = layoutNode.n0()
        // The scan continues at n0() from its k0().o(); a null layout node ends the walk.
        node = if (layoutNode != null) layoutNode.k0().o() else null
    }
}
