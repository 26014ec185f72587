package app.result

/**
 * An error a repository call can fail with; ApiErrorBase holds the common ones.
 */
interface ApiError
