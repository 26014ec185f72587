package dashboard.model

import java.time.Instant

/**
 * isAnyPrivorioCharging is var, so equals and hashCode can change after construction.
 */
data class Dashboard(
    public val timestamp: Instant,
    public val currentValues: DashboardCurrentValues,
    public val todayValues: DashboardTodayValues,
    public var isAnyPrivorioCharging: Boolean?,
)
