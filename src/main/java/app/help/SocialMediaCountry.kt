package app.help

/**
 * `SocialMediaCountry` represents a country together with its available social media.
 * It provides social media links for that specific country.
 *
 * @property facebook Facebook url of that social media.
 * @property instagram Instagram url of that social media.
 * @property linkedin LinkedIn url of that social media.
 * @property youtube YouTube url of that social media.
 */
enum class SocialMediaCountry(
    val facebook: String?,
    val instagram: String?,
    val linkedin: String?,
    val youtube: String?
) {
    /**
     * Social Media of [DE] with specific [facebook, instagram, linkedin, youtube].
     */
    DE(
        facebook = "https://www.facebook.com/ExampleEnergy.Germany",
        instagram = "https://www.instagram.com/exampleenergy_germany/",
        linkedin = "https://www.linkedin.com/company/exampleenergy-germany/",
        youtube = "https://www.youtube.com/@ExampleEnergyGermany"
    ),

    /**
     * Social Media of [IT] with specific [facebook, instagram, linkedin, youtube].
     */
    IT(
        facebook = "https://www.facebook.com/exampleenergyitaly",
        instagram = "https://www.instagram.com/exampleenergy_italy/",
        linkedin = "https://www.linkedin.com/company/exampleenergy-italy/",
        youtube = "https://www.youtube.com/@ExampleEnergyItaly"
    ),

    /**
     * No available Social Media so just return null values.
     */
    AU(null, null, null, null)
}
