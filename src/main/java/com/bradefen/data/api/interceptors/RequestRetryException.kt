/*
 * Exception subclass that takes only a message, with no cause attached.
 */
package com.bradefen.data.api.interceptors

internal class RequestRetryException(message: String) : Exception(message)
