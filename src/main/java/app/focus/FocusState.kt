package app.focus

/**
 * Focus state of a FocusTargetNode.
 */
enum class FocusState : FocusStateQuery {
    /**
     * Means the FocusTargetNode has focus, and no children FocusTargetNodes have focus.
     */
    Active,

    /**
     * Means the FocusTargetNode does not have focus, but child FocusTargetNodes have focus.
     */
    ActiveParent,

    /**
     * Means the FocusTargetNode has captured the focus.
     */
    Captured,

    /**
     * Means the focus is inactive, and no children FocusTargetNodes have focus.
     */
    Inactive;

    /**
     * ActiveParent counts as focused because a descendant holds focus.
     */
    override fun isFocused(): Boolean {
        return when (this) {
            Captured, Active, ActiveParent -> true
            Inactive -> false
        }
    }

    /**
     * True only when this node itself holds focus; ActiveParent is excluded since focus sits
     * below.
     */
    override fun isActiveOrCaptured(): Boolean {
        return when (this) {
            Captured, Active -> true
            ActiveParent, Inactive -> false
        }
    }
}
