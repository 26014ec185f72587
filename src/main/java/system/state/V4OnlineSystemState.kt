/*
 * Holds optional online-since and offline-since instants; either may be null.
 */
package system.state

import java.time.Instant

data class V4OnlineSystemState(
    val onlineSince: Instant?,
    val offlineSince: Instant?
)
