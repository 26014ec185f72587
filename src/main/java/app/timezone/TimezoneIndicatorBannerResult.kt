package app.timezone

/**
 * Whether the main screen shows the banner that the device's time zone differs from the system's.
 */
sealed class TimezoneIndicatorBannerResult {
    data object ShowBanner : TimezoneIndicatorBannerResult()

    data object HideBanner : TimezoneIndicatorBannerResult()
}
