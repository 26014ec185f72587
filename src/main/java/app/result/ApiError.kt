package app.result

/**
 * An error that a repository or use case reports in its result.
 */
interface ApiError
