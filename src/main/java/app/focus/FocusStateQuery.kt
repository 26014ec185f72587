package app.focus

/**
 * This interface describes the state of the [FocusState], but does not provide a way to
 * modify or set the value internally.
 */
interface FocusStateQuery {

    /**
     * Returns true if this node or the hierarchy under this node is focused.
     */
    fun isFocused(): Boolean

    /**
     * Returns true if this node is focused or if it has captured focus.
     */
    fun isActiveOrCaptured(): Boolean
}
