/*
 * Either no links, or one country's link set wrapped in Available.
 */
package app.help

sealed class SocialMediaLinksResult {
    data object NotAvailable : SocialMediaLinksResult()
    data class Available(val socialMediaLinks: SocialMediaCountry) : SocialMediaLinksResult()
}
