package app.utils

import Re.J_2
import app.apiresult.Result

suspend fun <R : Any, T> J_2<R>.mapCallToApiResult(transform: suspend R.() -> T): Result<T> {
    val response = a()
    // Exceptions thrown by transform propagate; every unmatched case becomes HttpFail.
    return when {
        this.e() && response != null -> Result.Success(response.transform())
        // A successful response without a body counts as no content only for HTTP 204
        this.e() && b() == 204 -> Result.NoContent
        else -> Result.Failure.HttpFail
    }
}
