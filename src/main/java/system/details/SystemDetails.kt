/*
 * Describes one system, and only systemId defines its identity.
 */
package system.details

class SystemDetails constructor(
        val systemId: String,
        val controlUnitNumber: String,
        val caseNumber: String,
        val street: String,
        val houseNumber: String,
        val postalCode: String,
        val city: String,
        val countryCode: String,
        val timeZone: String,
        val privorioIds: String?,
        selected: Boolean,
        val productGeneration: String,
) {

    /**
     * The selection flag can change freely because equals and hashCode ignore it.
     */
    var isSelected = selected

    /**
     * Two instances with the same systemId are equal even if every other field differs.
     */
    override fun equals(other: Any?) = (other as? SystemDetails)?.systemId == systemId

    override fun hashCode() = systemId.hashCode()
}
