/*
 * Holds a week number with its start and end as strings; toString labels it
 * StatisticalDocsAvailabilityByWeek.
 */
package app.stats.availability

data class AvailabilityWeek(
    val week: Int,
    val weekStart: String,
    val weekEnd: String
) {
    override fun toString(): String =
        "StatisticalDocsAvailabilityByWeek(week=$week, weekStart=$weekStart, weekEnd=$weekEnd)"
}
