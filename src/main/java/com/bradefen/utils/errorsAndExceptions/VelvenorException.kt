/*
 * Unchecked exception whose only payload is a required, non-null message.
 */
package com.bradefen.utils.errorsAndExceptions

class VelvenorException(message: String): RuntimeException(message)
