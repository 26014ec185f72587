/*
 * Picks the drawable and the label for a battery module's status. Both `when`s list every
 * `BatteryStatus`, so a new status will not compile until it is mapped here.
 */
package battery

import com.bradefen.R
import device.status.BatteryStatus

/**
 * The icon and the label that show a battery module's status.
 */
object BatteryStatusResources {

    /**
     * OK and FULL share the green check, EMPTY and WARNING share the alert icon, and only ERROR
     * gets its own.
     */
    fun iconRes(status: BatteryStatus): Int = when (status) {
        BatteryStatus.OK, BatteryStatus.FULL -> R.drawable.ic_check_circle_green
        BatteryStatus.EMPTY, BatteryStatus.WARNING -> R.drawable.ic_alert
        BatteryStatus.ERROR -> R.drawable.error_icon
    }

    fun labelRes(status: BatteryStatus): Int = when (status) {
        BatteryStatus.OK -> R.string.battery_status_ok
        BatteryStatus.EMPTY -> R.string.battery_status_empty
        BatteryStatus.FULL -> R.string.battery_status_full
        BatteryStatus.WARNING -> R.string.battery_status_warning
        BatteryStatus.ERROR -> R.string.battery_status_error
    }
}
