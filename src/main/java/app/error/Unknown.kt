package app.error

import app.result.ApiError

/**
 * A singleton ApiError with no fields, so every reference is the same value.
 */
data object Unknown : ApiError
