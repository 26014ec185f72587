/*
 * Exception logged by RetryInterceptor to describe a request being retried.
 */
package app.network.interceptors

class RetryException(message: String) : Exception(message)
