package app.user

/**
 * Every field has a default, so UserProfile() is an empty user. Strings default to "", and devNumber is
 * null when absent.
 */
data class UserProfile(
        val salutation: Salutation = Salutation.NONE,
        val title: AcademicTitle = AcademicTitle.NONE,
        val firstName: String = "",
        val lastName: String = "",
        val companyName: String = "",
        val emailAddress: String = "",
        val street: String = "",
        val houseNumber: String = "",
        val zipCode: String ="",
        val town: String = "",
        val district: String = "",
        val country: String = "",
        val phoneNumber: String = "",
        val languageCode: String = "",
        val countryCode: String = "",
        val devNumber: Long? = null
) {
    /** The name the app greets the user with. */
    fun displayName(): String = "$firstName $lastName".trim()
}
