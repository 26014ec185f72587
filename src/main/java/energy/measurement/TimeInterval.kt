/*
 * Holds a span between two instants. Construction throws IllegalArgumentException when from is
 * after to.
 */
package energy.measurement

import java.time.Instant

class TimeInterval(
    val from: Instant,
    val to: Instant,
) {
    init {
        require(from <= to) { "from is later than to" }
    }
}
