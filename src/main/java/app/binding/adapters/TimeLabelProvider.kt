/*
 * Supplies the text labels for day, week and month periods.
 */
package app.binding.adapters

interface TimeLabelProvider {
    val dayLabel: String
    val weekLabel: String
    val monthLabel: String
}
