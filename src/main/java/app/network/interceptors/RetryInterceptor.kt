/*
 * Retries a failed OkHttp call a limited number of times, depending on which exception was thrown.
 * ServiceException and SocketTimeoutException are rethrown at once. UnknownHostException and any
 * other Exception are logged, and the call is made again with the counter raised by one. Once the
 * counter reaches MAX_RETRY_COUNT, the call is made a last time outside the catch, so its
 * exception reaches the caller.
 */
package app.network.interceptors

import app.exceptions.ServiceException
import logging.Logger
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import okhttp3.Interceptor
import okhttp3.Response

class RetryInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return proceedWithRetry(chain, 0)
    }

    private fun proceedWithRetry(chain: Interceptor.Chain, retryCounter: Int): Response {
        return if (retryCounter < MAX_RETRY_COUNT) {
            try {
                chain.proceed(chain.request())
            } catch (e: Exception) {
                when (e) {
                    is ServiceException -> {
                        throw e
                    }
                    is UnknownHostException -> {
                        Logger.error(e, "--> Retry request ${chain.request()} out of: $e")
                        proceedWithRetry(chain, retryCounter + 1)
                    }
                    is SocketTimeoutException -> {
                        Logger.warn("--> Do not retry request ${chain.request()} out of: $e")
                        throw e
                    }
                    else -> {
                        val url = chain.request().url
                        val exception = RetryException(
                            "Request  - $url - threw a exception and is repeated ${retryCounter + 1} times.\n" +
                                    "Exception: $e\nMessage: ${e.message}"
                        )
                        Logger.error(exception, "--> Retry request ${chain.request()} out of: $e")
                        proceedWithRetry(chain, retryCounter + 1)
                    }
                }
            }
        } else {
            // With MAX_RETRY_COUNT 1, a failure at counter 0 leads to a retry at counter 1, which
            // lands here, so at most two attempts are made.
            chain.proceed(chain.request())
        }
    }

    companion object {
        private const val MAX_RETRY_COUNT = 1
    }
}
