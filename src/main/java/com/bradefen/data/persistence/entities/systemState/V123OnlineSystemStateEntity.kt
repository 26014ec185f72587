package com.bradefen.data.persistence.entities.systemState

import androidx.annotation.Keep
import system.state.V123OnlineSystemState
import app.system.SystemState

@Keep
data class V123OnlineSystemStateEntity(
    var dashboardLastAvailableDate: Long? = null,
    var isV123StillOffline: Boolean = false,
    var systemStateValue: SystemState? = SystemState.UNKNOWN
) {
    fun toDomain(): V123OnlineSystemState {
        // Arguments are passed by position, so their order must match the domain constructor.
        return V123OnlineSystemState(
            dashboardLastAvailableDate,
            isV123StillOffline,
            systemStateValue
        )
    }
}
