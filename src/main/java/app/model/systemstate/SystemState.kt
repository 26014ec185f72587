/*
 * Holds one system's online timing and main controller state name. The properties are readable
 * anywhere but settable only inside the class. Each secondary constructor starts from the defaults
 * and overrides only the fields it knows, so a HashSet keeps at most one state per system id.
 */
package app.model.systemstate

import system.state.OnlineStatus
import system.state.OnlineSystemState

class SystemState(
    systemId: String = "",
    onlineSince: Long? = null,
    offlineSince: Long? = null,
    isV123StillOffline: Boolean = false,
    mainControllerStateName: String = "UNKNOWN"
) {
    var systemId: String = systemId
        private set
    var onlineSince: Long? = onlineSince
        private set
    var offlineSince: Long? = offlineSince
        private set
    var isV123StillOffline: Boolean = isV123StillOffline
        private set
    var mainControllerStateName: String = mainControllerStateName
        private set

    constructor(systemId: String, onlineSystemState: OnlineSystemState) : this() {
        this.systemId = systemId
        // At most one of onlineSince and offlineSince gets the since instant in epoch millis:
        // onlineSince for ONLINE, offlineSince for OFFLINE. Neither is set for any other status or
        // when since is null.
        this.onlineSince = onlineSystemState.since?.toEpochMilli()
            .takeIf { onlineSystemState.state == OnlineStatus.ONLINE }
        this.offlineSince = onlineSystemState.since?.toEpochMilli()
            .takeIf { onlineSystemState.state == OnlineStatus.OFFLINE }
    }

    /**
     * The online and offline times stay null and isV123StillOffline stays false.
     */
    constructor(systemId: String, mcuStateName: String) : this() {
        this.systemId = systemId
        this.mainControllerStateName = mcuStateName
    }

    // Identity is defined by the system id only
    override fun equals(other: Any?): Boolean {
        val otherState = other as? SystemState
        // When other is not a SystemState, the cast gives null, and null never equals the non-null
        // systemId, so the result is false.
        return otherState?.systemId == systemId
    }

    override fun hashCode(): Int {
        return systemId.hashCode()
    }

    override fun toString(): String {
        return "SystemStateEntity(systemId=$systemId, onlineSince=$onlineSince, offlineSince=$offlineSince, isV123StillOffline=$isV123StillOffline, mainControllerStateName=$mainControllerStateName)"
    }
}
