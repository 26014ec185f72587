package http

import bytestream.BytesIn
import bytestream.BytesOut
import httpapi.HttpRequest
import httpapi.HttpResponse
import serverexchange.ServerConnection

/** Writes requests to and reads responses from a server connection. */
internal interface HttpExchange {
    /**
     * The caller invokes this only after writeRequestHeaders. With readResponseHeaders(true), a
     * null result means the body should now be written, and a builder means the server answered
     * before the body.
     */
    fun createRequestBody(
      request: HttpRequest,
      contentLength: Long,
    ): BytesOut

    /** Flush the request to the underlying socket. */
    fun flushRequest()

    /**
     * Hint that no more requests will be transmitted.
     */
    fun finishRequest()

    /**
     * Returns a source that reads the HTTP response body.
     */
    fun openResponseBody(response: HttpResponse): BytesIn

    /**
     * Cancels this exchange, preventing further exchanges on the underlying connection if necessary.
     */
    fun cancel()

    /** Returns the connection. */
    fun connection(): ServerConnection

    /**
     * Transmit request headers to the data stream.
     */
    fun writeRequestHeaders(request: HttpRequest)

    /**
     * Read and return response headers.
     */
    fun readResponseHeaders(expectContinue: Boolean): HttpResponse.Builder?

    fun reportedContentLength(response: HttpResponse): Long
}
