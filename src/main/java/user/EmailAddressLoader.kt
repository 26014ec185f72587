/*
 * Loads the current user's email address as a Single whose failures arrive as an ErrorResult
 * value, not as an error signal. load defers the work to fetchEmail, which blocks on the
 * repository's user Single, maps the profile to its address through EmailAddressExtractor and
 * emits the outcome.
 */
package user

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.functions.Function
import app.analytics2.AppConfig
import app.user.UserProfile
import repository.UserRepository

class EmailAddressLoader(
    private val userRepo: UserRepository,
    private val remoteConfigRepository: AppConfig
) {

    sealed class EmailResult {
        class EmailAddressFound(val emailAddress: String) : EmailResult()
        class ErrorResult(val throwable: Throwable) : EmailResult()
    }

    fun load(): Single<EmailResult> {
        // Nothing is fetched until subscription, and each new subscription repeats the blocking
        // fetch.
        return Single.create { fetchEmail(it) }
    }

    private fun fetchEmail(emitter: SingleEmitter<EmailResult>) {
        try {
            val emailAddress = userRepo
                .observeUser(remoteConfigRepository.updateCheckInterval)
                .map(EmailAddressExtractor)
                .blockingGet()

            emitter.onSuccess(EmailResult.EmailAddressFound(emailAddress))
        } catch (e: Exception) {
            // Catching Exception means this Single never calls onError, so callers must check
            // which EmailResult subtype they got.
            emitter.onSuccess(EmailResult.ErrorResult(e))
        }
    }

    private object EmailAddressExtractor : Function<UserProfile, String> {
        override fun apply(profile: UserProfile): String {
            return profile.emailAddress
        }
    }
}
