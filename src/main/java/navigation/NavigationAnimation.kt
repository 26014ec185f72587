package navigation

/**
 * The animations a navigation event can ask for.
 */
object NavigationAnimation {
    enum class AnimationType {
        NONE
    }
}
