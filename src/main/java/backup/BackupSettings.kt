/*
 * Carries the emergency power reserve as an integer percentage.
 */
package backup

data class BackupSettings(
        val emergencyPowerReserveInPercent: Int
)
