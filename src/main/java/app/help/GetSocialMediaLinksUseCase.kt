package app.help

import app.repository.SystemRepository
import app.system.CountryCode
import app.system.SystemInfo

/**
 * Use case for fetching social media links.
 *
 * - Retrieves the selected system from the repository.
 * - Returns social media links for the system's country.
 * - Returns `NotAvailable` if no country mapping is found.
 */
class GetSocialMediaLinksUseCase(private val systemRepository: SystemRepository) {

    suspend operator fun invoke(): SocialMediaLinksResult {
        val systemInfo: SystemInfo = systemRepository.getSelectedSystem()

        // Only DE and IT give links. Every other country returns NotAvailable, so
        // SocialMediaCountry.AU is never returned here.
        return when (systemInfo.countryCode) {
            CountryCode.DE -> SocialMediaLinksResult.Available(SocialMediaCountry.DE)
            CountryCode.IT -> SocialMediaLinksResult.Available(SocialMediaCountry.IT)
            else -> SocialMediaLinksResult.NotAvailable
        }
    }
}
