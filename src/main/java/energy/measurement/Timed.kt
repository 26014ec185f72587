package energy.measurement

import java.time.Duration
import java.time.Instant

/**
 * A measured period starts at timestamp and spans duration.
 */
interface Timed {
    val timestamp: Instant // start time of measurement
    val duration: Duration // amount of measured period
}
