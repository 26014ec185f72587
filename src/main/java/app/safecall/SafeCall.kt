/*
 * Turns Retrofit calls into Result values instead of letting exceptions escape. Both public
 * helpers run the call, convert the Response through mapCallToApiResult, and pass that through
 * safeCall. safeCall maps an unknown host to NetworkFail, a ServiceException to LoginRequired and
 * any other Exception to HttpFail, logging each one.
 */
package app.safecall

import app.exceptions.ServiceException
import logging.Logger
import retrofit2.Response
import app.result3.Result
import app.utils.mapCallToApiResult
import kotlinx.coroutines.ensureActive
import java.net.UnknownHostException
import kotlin.coroutines.coroutineContext

suspend fun <R : Any, T : Any> callAndTransform(
    apiCall: suspend () -> Response<R>,
    transform: suspend (R) -> T,
): Result<T> {
    return safeCall {
        apiCall().mapCallToApiResult(transform)
    }
}

suspend fun <R : Any> callAndTransformToUnit(
    apiCall: suspend () -> Response<R>,
): Result<Unit> {
    return safeCall {
        // The transform ignores the body and returns Unit, so only success or failure is reported.
        apiCall().mapCallToApiResult { }
    }
}

private suspend fun <T : Any> safeCall(
    apiCall: suspend () -> Result<T>,
): Result<T> {
    // The specific catches come before Exception so those types get their own failure result.
    return try {
        apiCall.invoke()
    } catch (e: UnknownHostException) {
        Logger.e(e, "Exception during api call with SafeCall#safeCall")
        Result.Failure.NetworkFail
    } catch (e: ServiceException) {
        Logger.e(e, "Exception during api call with SafeCall#safeCall")
        Result.Failure.LoginRequired
    } catch (e: Exception) {
        // Rethrows cancellation instead of turning it into a failure result
        coroutineContext.ensureActive()
        Logger.e(e, "Exception during api call with SafeCall#safeCall")
        Result.Failure.HttpFail
    }
}
