/*
 * Holds a month number and its weeks; toString labels it StatisticalDocsAvailabilityByMonth.
 */
package app.stats.availability

data class AvailabilityMonth(
    val month: Int,
    val weeks: List<AvailabilityWeek>
) {
    override fun toString(): String = "StatisticalDocsAvailabilityByMonth(month=$month, weeks=$weeks)"
}
