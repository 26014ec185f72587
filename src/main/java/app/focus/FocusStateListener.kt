package app.focus

/**
 * Gets states from findFocusState, sent by dispatchFocusStateToAncestors.
 */
interface FocusStateListener : x0.j_2 {
    fun onFocusStateChanged(focusState: FocusStateQuery)
}
