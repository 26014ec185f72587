/*
 * Holds a year number and its months; toString labels it StatisticalDocsAvailabilityByYear.
 */
package app.stats.availability

data class AvailabilityYear(
    val year: Int,
    val months: List<AvailabilityMonth>
) {
    override fun toString(): String = "StatisticalDocsAvailabilityByYear(year=$year, months=$months)"
}
