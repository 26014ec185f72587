package com.bradefen.utils.errorsAndExceptions

/**
 * Unchecked and carries no message or cause, unlike VelvenorException.
 */
class LoginRequiredException: RuntimeException()
