/*
 * Logs a throwable and maps it to an ApiErrorBase, treating a ServiceException as needing login,
 * whether it stands alone or sits inside an RxJava CompositeException.
 */
package app.energy

import io.reactivex.rxjava3.exceptions.CompositeException
import app.exceptions.ServiceException
import logging.Logger
import app.result.ApiErrorBase
import java.net.UnknownHostException

fun Throwable.hasServiceException() = when (this) {
    is ServiceException -> true
    is CompositeException -> exceptions.any { it is ServiceException }
    else -> false
}

/**
 * Logger.d runs first, and its result is discarded; the when value is returned.
 */
fun Throwable.toErrorResult() = Logger.d(this).let {
    when {
        this is UnknownHostException -> ApiErrorBase.NoInternetConnection
        hasServiceException() -> ApiErrorBase.LoginRequired
        else -> ApiErrorBase.Generic(this)
    }
}
