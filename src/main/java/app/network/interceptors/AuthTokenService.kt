/*
 * Runs at most one token refresh at a time and lets every caller share its result. pendingRefresh
 * holds the AsyncSubject of the refresh in flight. getOrStartRefresh either returns that subject
 * or installs a new one and launches the refresh. The refresh checks login through LoginManager,
 * emits one AuthResult, completes the subject and then empties the slot.
 */
package app.network.interceptors

import android.annotation.SuppressLint
import app.login.LoginManager
import io.reactivex.rxjava3.subjects.AsyncSubject
import auth.KeycloakTokenRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logging.Logger
import java.util.concurrent.atomic.AtomicReference

class AuthTokenService(
    private val keycloakTokenRepository: KeycloakTokenRepository,
    private val authHandlerImpl: LoginManager
) {

    private val pendingRefresh = AtomicReference<AsyncSubject<AuthResult>?>(null)

    fun getOrStartRefresh(): AsyncSubject<AuthResult> {
        return pendingRefresh.get() ?: run {
            val subject: AsyncSubject<AuthResult> = AsyncSubject.create()
            // Only the caller whose compareAndSet wins launches a refresh; a loser calls again and
            // picks up the winner's subject.
            if (pendingRefresh.compareAndSet(null, subject)) {
                performRefreshTokenRequest(subject)
            } else {
                return getOrStartRefresh()
            }
            return subject
        }
    }

    @SuppressLint("CheckResult")
    private fun performRefreshTokenRequest(subject: AsyncSubject<AuthResult>) {
        GlobalScope.launch {
            Logger.info("--> Performing refresh_token request for Keycloak")
            val success = authHandlerImpl.checkLoggedIn()
            if (success) {
                subject.onNext(AuthResult.Token(keycloakTokenRepository.accessToken ?: ""))
                subject.onComplete()
                // The slot is cleared only if it still holds this subject, so the next call after
                // completion starts a new refresh.
                pendingRefresh.compareAndSet(subject, null)
            } else {
                subject.onNext(AuthResult.Failed)
                subject.onComplete()
                pendingRefresh.compareAndSet(subject, null)
            }
        }
    }
}
