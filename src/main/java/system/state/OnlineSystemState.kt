/*
 * Pairs an id with an online status and an optional since time.
 */
package system.state

import java.time.Instant

data class OnlineSystemState(
    val id: String,
    val since: Instant?,
    val state: OnlineStatus,
)
