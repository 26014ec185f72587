/*
 * Holds an installer's contact data with an optional nested address whose coordinates may be
 * absent. The companion builds a blank address for callers that need an Address value without real
 * data.
 */
package app.system

/**
 * The company that installed a system and how to reach it.
 */
data class Installer(
    val companyName: String,
    val email: String,
    val phoneNumber: String?,
    val address: Address?,
    val onlineMonitoringAllowed: Boolean?,
    val website: String?,
) {
    data class Address(
        val street: String,
        val houseNumber: String,
        val postcode: String,
        val city: String,
        val countryCode: String,
        val region: String,
        val longitude: Double?,
        val latitude: Double?,
        val timezone: String,
    )

    companion object {
        /**
         * Every string field is empty and both coordinates are null.
         */
        fun emptyAddress() = Address("", "", "", "", "", "", null, null, "")
    }
}
