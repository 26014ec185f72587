/*
 * Models an operation's outcome as data, no content, or one of three failure kinds.
 */
package app.result3

sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()
    data object NoContent : Result<Nothing>()
    sealed class Failure : Result<Nothing>() {
        data object HttpFail : Failure()
        data object NetworkFail : Failure()
        data object LoginRequired : Failure()
    }
}
