package errors

/**
 * The body the backend sends with a rejected request: the key of the check that failed.
 */
data class ServerError(val errorKey: String?)
