/*
 * Holds an immutable float point whose equals and hashCode both derive from x and y only.
 */
package viewmodels

import java.util.Objects

class Point2(
    val x: Float,
    val y: Float
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as Point2
        // Compares with compareTo rather than ==.
        return other.x.compareTo(x) == 0 && other.y.compareTo(y) == 0
    }

    override fun hashCode(): Int {
        return Objects.hash(x, y)
    }
}
