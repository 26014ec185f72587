/*
 * Stores the V4 online and offline times as nullable epoch milliseconds and turns them into
 * Instants for the domain model.
 */
package com.bradefen.data.persistence.entities.systemState

import androidx.annotation.Keep
import java.time.Instant
import system.state.V4OnlineSystemState

@Keep
data class V4OnlineSystemStateEntity(
    var onlineSince: Long?,
    var offlineSince: Long?
) {
    fun toDomain(): V4OnlineSystemState {
        return V4OnlineSystemState(
            onlineSince?.let {
                // Null stays null, and 1500 becomes 1.5 seconds past the epoch.
                Instant.ofEpochMilli(it)
            },
            offlineSince?.let { Instant.ofEpochMilli(it) })
    }
}
