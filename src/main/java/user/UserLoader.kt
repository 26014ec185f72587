/*
 * Loads the user profile as a Single of UserResult, turning any exception from the repository into
 * an ErrorResult rather than an error signal.
 */
package user

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import app.analytics2.AppConfig
import app.user.UserProfile
import java.time.Duration
import repository.UserRepository

class UserLoader(
    private val userRepo: UserRepository,
    private val remoteConfigRepository: AppConfig
) {

    sealed class UserResult {
        class SuccessResult(val user: UserProfile) : UserResult()
        class ErrorResult(val throwable: Throwable) : UserResult()
    }

    fun load(forceRefresh: Boolean = false): Single<UserResult> {
        // With forceRefresh the value passed to observeUser is Duration.ZERO; otherwise it is the
        // AppConfig update-check interval.
        val maxAgeMs: Duration = if (forceRefresh) {
            Duration.ZERO
        } else {
            remoteConfigRepository.updateCheckInterval
        }

        // The duration is fixed when load is called, while the blocking fetch runs again on every
        // subscription.
        return Single.create { fetchUser(maxAgeMs, it) }
    }

    private fun fetchUser(maxAgeMs: Duration, emitter: SingleEmitter<UserResult>) {
        try {
            val user = userRepo.observeUser(maxAgeMs).blockingGet()
            emitter.onSuccess(UserResult.SuccessResult(user))
        } catch (e: Exception) {
            emitter.onSuccess(UserResult.ErrorResult(e))
        }
    }
}
