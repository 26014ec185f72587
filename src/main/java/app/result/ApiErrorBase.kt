/*
 * Common API errors: no internet connection, login required, or a generic failure that may carry
 * the throwable that caused it.
 */
package app.result

sealed class ApiErrorBase : ApiError {
    override fun toString(): String {
        return javaClass.simpleName
    }

    data object NoInternetConnection : ApiErrorBase()

    data object LoginRequired : ApiErrorBase()

    data class Generic(val throwable: Throwable? = null) : ApiErrorBase()
}
