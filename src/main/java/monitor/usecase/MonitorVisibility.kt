/*
 * Two-state result saying whether the monitor should be shown.
 */
package monitor.usecase

sealed class MonitorVisibility {
    data object Show : MonitorVisibility()
    data object DoNotShow : MonitorVisibility()
}
