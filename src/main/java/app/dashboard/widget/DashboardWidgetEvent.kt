package app.dashboard.widget

/**
 * Represents the events that can occur during the update process.
 *
 * This sealed class defines the possible outcomes of an update operation:
 * - Success ([Updated]): For when the data update completes successfully.
 * - Failure ([UpdateFailed]): For when the data update fails.
 *
 */
sealed class DashboardWidgetEvent {

    /**
     * Event indicating that the data update has successfully completed.
     *
     * @property timestamp The time when the update was completed.
     */
    data class Updated(val timestamp: Long) : DashboardWidgetEvent()

    /**
     * Event indicating that the data update has failed.
     */
    data object UpdateFailed : DashboardWidgetEvent()
}
