package app.result

/**
 * Runs only the callback that matches the result's variant and then returns the same result
 * unchanged, so calls can be chained. Any callback left out does nothing.
 */
suspend fun <D, E : ApiError> Result<D, E>.doOnResult(
    doOnSuccess: suspend (D) -> Unit = {},
    doOnFailure: suspend (E) -> Unit = {},
    doOnNoContent: suspend () -> Unit = {},
) = when (this) {
    is Result.Success -> {
        doOnSuccess.invoke(data)
        this
    }
    is Result.Failure -> {
        doOnFailure.invoke(error)
        this
    }
    is Result.NoContent -> {
        doOnNoContent.invoke()
        this
    }
}
