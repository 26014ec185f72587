/*
 * Turns a sign-in throwable into the string resource of a message for the user by sorting it into
 * one of four LoginError kinds. Any throwable it does not recognise ends up as the generic FAILED
 * message.
 */
package com.bradefen.ui.login

import androidx.annotation.StringRes
import com.bradefen.R
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import net.openid.appauth.AuthorizationException

internal object LoginErrorMapper {

    fun getErrorStringRes(error: Throwable): Int {
        return mapError(error).stringRes
    }

    private fun mapError(throwable: Throwable): LoginError {
        // A CompositeException is taken apart. A general sign-in error (such as a network one) maps by
        // its cause, a refusal of the sign-in server to authentication; any other throwable maps to FAILED.
        return when (throwable) {
            is io.reactivex.rxjava3.exceptions.CompositeException -> mapCompositeError(throwable)
            is UnknownHostException, is ConnectException -> LoginError.SERVER_NOT_REACHABLE
            is SocketTimeoutException -> LoginError.CONNECTION_TIMEOUT
            is AuthorizationException -> if (throwable.type == AuthorizationException.TYPE_GENERAL_ERROR) {
                // A general error without a cause maps to FAILED. When there is a cause, that
                // cause is mapped again, so a general error wrapping an UnknownHostException gives
                // SERVER_NOT_REACHABLE.
                throwable.cause?.let(::mapError) ?: LoginError.FAILED
            } else LoginError.AUTHETIFICATION_FAILED
            else -> LoginError.FAILED
        }
    }

    private fun mapCompositeError(compositeException: io.reactivex.rxjava3.exceptions.CompositeException): LoginError {
        // The first inner exception with a specific mapping wins, in list order. For example,
        // [IllegalStateException, SocketTimeoutException] maps to [FAILED, CONNECTION_TIMEOUT] and
        // yields CONNECTION_TIMEOUT, while an empty or all-FAILED list gives FAILED.
        return compositeException.exceptions
            .map(::mapError)
            .firstOrNull { it != LoginError.FAILED } ?: LoginError.FAILED
    }

    private enum class LoginError(@StringRes val stringRes: Int) {
        SERVER_NOT_REACHABLE(R.string.login_error_connection),
        CONNECTION_TIMEOUT(R.string.error_timeout),
        AUTHETIFICATION_FAILED(R.string.login_authentication_failed),
        FAILED(R.string.login_title_error),
    }
}
