/*
 * Maps a battery percentage to a drawable resource id by splitting the range into 12.5-percent
 * brackets, with one icon per bracket.
 */
package ui.battery


import com.bradefen.R
object BatteryIconMapper {
    fun iconForBatteryLevel(
        batteryLevelPercentage: Double
    ): Int {
        // Each icon covers a step of 12.5 percent
        val batteryLevelPercentageBrackets = batteryLevelPercentage / 12.5

        // toInt truncates, so 49.9 gives 3.99, then 3 and the 37 icon. 100 gives 8, which shares
        // the 87 icon with bracket 7.
        return when (batteryLevelPercentageBrackets.toInt()) {
            7, 8 -> R.drawable.sen_batterylevel87
            6 -> R.drawable.sen_batterylevel75
            5 -> R.drawable.sen_batterylevel62
            4 -> R.drawable.sen_batterylevel50
            3 -> R.drawable.sen_batterylevel37
            2 -> R.drawable.sen_batterylevel25
            1 -> R.drawable.sen_batterylevel12
            else -> R.drawable.sen_batterylevel0
        }
    }
}
