/*
 * The two states a system can be in; Offline carries an optional start time.
 */
package app.usecase.dashboard

import java.time.ZonedDateTime

sealed class OnlineSystemState {
    data class Offline(val offlineSince: ZonedDateTime?) : OnlineSystemState()
    data object Online : OnlineSystemState()
}
