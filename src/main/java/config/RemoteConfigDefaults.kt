package config

/**
 * The values Remote Config gives before, or without, a fetch: no announcements, no forced update, no
 * rating prompt, and cached data kept for an hour.
 */
val RemoteConfigDefaults: Map<String, Any> = mapOf(
    "faq_list" to "",
    "popup_information" to "[]",
    "is_app_rating_active" to false,
    "force_update" to "",
    "force_update_debug" to "",
    "cache_duration_in_minutes" to 60L,
    "system_state_information" to "[]",
    "dashboard_zero_values_information" to "",
    "dashboard_zero_values_information_debug" to "",
)
