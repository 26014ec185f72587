package app.timezone

/**
 * Whether the main screen shows the timezone banner.
 */
enum class TimezoneIndicatorBannerResult {
    ShowBanner,
    HideBanner
}
