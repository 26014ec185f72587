package app.focus

/**
 * Same callback as FocusStateListener, but on a different base interface.
 */
@gc.a_2
interface FocusEventListener : Y.h_2.b_2 {
    fun onFocusStateChanged(focusState: FocusStateQuery)
}
