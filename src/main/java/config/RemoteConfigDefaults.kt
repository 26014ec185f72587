package config

/**
 * The app's remote config values until a fetch brings others: the update check every 60 minutes,
 * the rating request off. Every other key reads empty.
 */
val RemoteConfigDefaults: Map<String, Any> = mapOf(
    "cache_duration_in_minutes" to 60L,
    "is_app_rating_active" to false,
)
