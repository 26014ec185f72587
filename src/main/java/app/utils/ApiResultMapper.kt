/*
 * Converts an app.result3 Result into app.result.Result, keeping data and no content as they are
 * and turning each failure kind into one ApiErrorBase.
 */
package app.utils

import app.result3.Result
import app.result.ApiErrorBase

/**
 * An HTTP failure loses its details and becomes the generic error.
 */
fun <D> Result<out D>.toResultState(): app.result.Result<D, ApiErrorBase> = when (this) {
    is Result.Success -> app.result.Result.Success(data)
    is Result.NoContent -> app.result.Result.NoContent
    is Result.Failure.HttpFail -> app.result.Result.Failure(ApiErrorBase.Generic())
    is Result.Failure.NetworkFail -> app.result.Result.Failure(ApiErrorBase.NoInternetConnection)
    is Result.Failure.LoginRequired -> app.result.Result.Failure(ApiErrorBase.LoginRequired)
}
