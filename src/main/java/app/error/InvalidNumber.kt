package app.error

import app.result.ApiError

/**
 * A singleton ApiError with no fields; as a data object, its toString prints just its name.
 */
data object InvalidNumber : ApiError
