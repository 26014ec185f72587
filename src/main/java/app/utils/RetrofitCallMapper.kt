package app.utils

import retrofit2.Response
import app.result3.Result

suspend fun <R : Any, T> Response<R>.mapCallToApiResult(transform: suspend R.() -> T): Result<T> {
    val response = body()
    // Exceptions thrown by transform propagate; every unmatched case becomes HttpFail.
    return when {
        this.isSuccessful && response != null -> Result.Success(response.transform())
        // A successful response without a body counts as no content only for HTTP 204
        this.isSuccessful && code() == 204 -> Result.NoContent
        else -> Result.Failure.HttpFail
    }
}
