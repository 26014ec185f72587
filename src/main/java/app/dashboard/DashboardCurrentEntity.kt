/*
 * Room entity storing one snapshot of dashboard energy readings: autarchy as a Percent, power
 * flows as Power values, and a charging flag.
 */
package app.dashboard

import androidx.room.Entity
import androidx.room.PrimaryKey
import energy.unit.Percent
import energy.unit.Power

/**
 * Primary key defaults to 1, so rows built with the default id share one key.
 */
@Entity(tableName = "dashboard_current")
data class DashboardCurrentEntity(
    @PrimaryKey val id: Long = 1,

    val timestamp: Long = 0,
    val autarchy: Percent = Percent(0.0),
    val generation: Power = Power(),
    val batteryCharging: Power = Power(),
    val consumption: Power = Power(),
    val batteryLevel: Power = Power(),
    val fromGrid: Power = Power(),
    val toGrid: Power = Power(),
    val privorio: Power = Power(0.0),
    var isAnyPrivorioCharging: Boolean = false,
    )
