/*
 * Performs the last step of an interceptor chain: it writes the request headers and body to the
 * current exchange, then reads the response headers and attaches the response body. An interim
 * reply to Expect: 100-continue is read before the body is sent, and one further informational
 * response is skipped. A write failure the exchange has recorded is held back so the server's
 * response can still be read; if reading fails too, the write error is rethrown with the read
 * error suppressed. A Connection: close header on either side stops new exchanges on that
 * connection.
 */
package http

import bytestream.StreamBuffers
import connectionstate.ConnectionClosedException
import httpapi.HttpInterceptor
import httpapi.HttpResponse
import httputil.HttpUtil
import java.io.IOException
import java.net.ProtocolException

/** Makes the network call to the server and reads its response. */
class CallServerInterceptor(
  private val forWebSocket: Boolean,
) : HttpInterceptor {
  /**
   * Requires the chain to be a ConcreteInterceptorChain with an exchange already attached;
   * otherwise the cast or the !! throws.
   */
  @Throws(IOException::class)
  override fun intercept(chain: HttpInterceptor.Chain): HttpResponse {
    val realChain = chain as ConcreteInterceptorChain
    val exchange = realChain.currentExchange()!!
    val request = realChain.currentRequest()

    val requestBody = request.body()
    // Captured before any bytes are written, so sentRequestAtMillis covers the whole send.
    val sentRequestMillis = System.currentTimeMillis()

    // Makes sure responseHeadersStart is reported only once across the early 100-continue read and
    // the later reads.
    var invokeStartEvent = true
    var responseBuilder: HttpResponse.Builder? = null
    var sendRequestException: IOException? = null
    try {
      exchange.writeRequestHeaders(request)
      if (RequestMethods.allowsBody(request.method()) && requestBody != null) {
        // With "Expect: 100-continue" the interim response is read before the body is sent.
        if ("100-continue".equals(request.header("Expect"), ignoreCase = true)) {
          exchange.flushRequest()
          // A null builder means the body is written below; a non-null builder means the server
          // has already replied, so the body is skipped.
          responseBuilder = exchange.readResponseHeaders(true)
          exchange.responseHeadersStart()
          invokeStartEvent = false
        }

        if (responseBuilder == null) {
          if (requestBody.isDuplex()) {
            // Prepare a duplex body so that the application can send a request body later.
            exchange.flushRequest()
            requestBody.writeTo(StreamBuffers.buffer(exchange.createRequestBody(request, true)))
          } else {
            // Write the request body if the "Expect: 100-continue" expectation was met.
            val bufferedRequestBody = StreamBuffers.buffer(exchange.createRequestBody(request, false))
            requestBody.writeTo(bufferedRequestBody)
            bufferedRequestBody.close()
          }
        } else {
          exchange.noRequestBody()
          // If the body is skipped, a non-multiplexed connection is barred from new exchanges; a
          // multiplexed one stays open to them.
          if (!exchange.connection().isMultiplexed()) {
            exchange.noNewExchangesOnConnection()
          }
        }
      } else {
        exchange.noRequestBody()
      }
      // A duplex body is still being written by the application, so the request is not finished
      // here.
      if (requestBody == null || !requestBody.isDuplex()) {
        exchange.finishRequest()
      }
    } catch (e: IOException) {
      // Closed-connection errors, and failures the exchange did not record, propagate at once. A
      // recorded failure is kept so the response can still be read.
      if (e is ConnectionClosedException) throw e
      if (!exchange.hasFailure()) throw e
      sendRequestException = e
    }

    try {
      if (responseBuilder == null) {
        // The builder must be non-null at this point; the !! turns a null into an exception.
        responseBuilder = exchange.readResponseHeaders(false)!!
        if (invokeStartEvent) {
          exchange.responseHeadersStart()
          invokeStartEvent = false
        }
      }
      var response =
        responseBuilder
          .request(request)
          .handshake(exchange.connection().handshake())
          .sentRequestAtMillis(sentRequestMillis)
          .receivedResponseAtMillis(System.currentTimeMillis())
          .build()
      var code = response.code()
      // Skips one informational response by reading the next headers. For example, a 103 is
      // replaced by the response that follows it.
      if (isInformational(code)) {
        responseBuilder = exchange.readResponseHeaders(false)!!
        if (invokeStartEvent) {
          exchange.responseHeadersStart()
        }
        response =
          responseBuilder
            .request(request)
            .handshake(exchange.connection().handshake())
            .sentRequestAtMillis(sentRequestMillis)
            .receivedResponseAtMillis(System.currentTimeMillis())
            .build()
        code = response.code()
      }

      exchange.responseHeadersEnd(response)

      val responseBody =
        if (forWebSocket && code == 101) {
          // Connection is upgrading, but we need to ensure interceptors see a non-null response body.
          response.newBuilder().body(HttpUtil.EMPTY_RESPONSE_BODY).build()
        } else {
          // Opens the body source from the exchange, so reading the body pulls bytes from the
          // connection.
          response.newBuilder().body(exchange.openResponseBody(response)).build()
        }

      // A close request from either side, for example the request header Connection: close, keeps
      // the connection from carrying new exchanges.
      if ("close".equals(responseBody.request().header("Connection"), ignoreCase = true) ||
        "close".equals(responseBody.header("Connection"), ignoreCase = true)
      ) {
        exchange.noNewExchangesOnConnection()
      }
      // 204 and 205 carry no content, so a positive declared length is a protocol error; an
      // unknown length of -1 passes.
      if ((code == 204 || code == 205) && (responseBody.body()?.contentLength() ?: -1L) > 0L) {
        throw ProtocolException(
          "HTTP $code had non-zero Content-Length: ${responseBody.body()?.contentLength()}",
        )
      }
      return responseBody
    } catch (e: IOException) {
      // A recorded send failure takes precedence: it is rethrown with the read error attached as
      // suppressed.
      if (sendRequestException != null) {
        sendRequestException.addSuppressed(e)
        throw sendRequestException
      }
      throw e
    }
  }

  /**
   * Returns true for 100 and for 102 through 199; 101 is excluded, so an upgrade response is not
   * skipped. For example, 103 gives true and 101 gives false.
   */
  private fun isInformational(code: Int): Boolean = code == 100 || code >= 102 && code < 200
}
