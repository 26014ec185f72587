package text

/**
 * Text motion for text layout.
 */
class TextMotion private constructor(
    internal val type: Int,
    private val animated: Boolean
) {
    /**
     * Whether the glyphs are positioned for text that moves on screen.
     */
    val isAnimated: Boolean get() = animated

    /**
     * Equality needs both the kind and the animated flag to match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextMotion) return false
        if (!MotionKind.isSameKind(type, other.type)) return false
        if (animated != other.animated) return false
        return true
    }

    /**
     * Hashes the same two fields as equals, so equal motions hash alike.
     */
    override fun hashCode(): Int {
        var result = MotionKind.hashKind(type)
        result = 31 * result + animated.hashCode()
        return result
    }

    /**
     * Matches against the companion constants through equals, so any other kind and flag pairing
     * prints "Invalid".
     */
    override fun toString(): String {
        return when (this) {
            Static -> "TextMotion.Static"
            Animated -> "TextMotion.Animated"
            else -> "Invalid"
        }
    }

    // This object provides a logical efficiency of pseudo-enum.
    internal object MotionKind {
        /**
         * The kinds are plain Ints, so comparing and hashing them is ordinary integer comparing
         * and hashing.
         */
        val STATIC_KIND = identity(1)
        val ANIMATED_KIND = identity(2)
        val INVALID_KIND = identity(3)

        private fun identity(value: Int): Int = value

        fun isSameKind(a: Int, b: Int): Boolean = a == b

        fun hashKind(value: Int): Int = value
    }

    /**
     * The constructor is private, so these two values are the only instances outside this class.
     */
    companion object {
        /**
         * Text that stays still on the screen.
         */
        val Static = TextMotion(
            type = MotionKind.STATIC_KIND,
            animated = false
        )

        /**
         * Text that may be moving, e.g. when it is inside a scrollable container.
         */
        val Animated = TextMotion(
            type = MotionKind.ANIMATED_KIND,
            animated = true
        )
    }
}
