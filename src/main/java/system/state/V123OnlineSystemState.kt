/*
 * Holds V123 online data; every field has a default, so it can be built with no arguments.
 */
package system.state

data class V123OnlineSystemState(
    val dashboardLastAvailableDate: Long? = null,
    val isV123StillOffline: Boolean = false,
    val mcuState: app.system.SystemState? = app.system.SystemState.UNKNOWN
)
