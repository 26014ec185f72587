/*
 * Unchecked exception that carries no message or cause, only its type.
 */
package com.bradefen.utils.errorsAndExceptions

class LoginFailedException: RuntimeException() {
}
