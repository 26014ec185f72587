/*
 * Models connectivity transitions: take no action, back online with both timestamps, or offline
 * with an optional start time.
 */
package connectivity

import java.time.ZonedDateTime

sealed class ConnectionState {

    data object DoNothing: ConnectionState()

    data class BackOnline(
        val onlineSince: ZonedDateTime,
        val offlineSince: ZonedDateTime,
    ): ConnectionState()

    data class Offline(
        val offlineSince: ZonedDateTime?,
    ): ConnectionState()
}
