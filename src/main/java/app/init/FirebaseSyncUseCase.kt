/*
 * Builds a Single that loads the user profile with the config's update-check interval and, when
 * tracking is enabled, sets the tracker's user id to the profile's email address. Each outcome is
 * emitted through onSuccess as a SyncResult, and any Exception becomes Failure, so subscribers
 * never get onError for those cases.
 */
package app.init

import app.analytics2.AnalyticsTracker
import app.analytics2.AppConfig
import repository.UserRepository
import app.user.UserProfile
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter

class FirebaseSyncUseCase(
    private val userRepository: UserRepository,
    private val firebaseRepository: AnalyticsTracker,
    private val remoteConfigRepository: AppConfig
) {
    fun observe(): Single<SyncResult> {
        return Single.create { emitter ->
            try {
                // blockingGet holds the subscribing thread until the user Single finishes, and a
                // failure there is caught below.
                val user: UserProfile = userRepository
                    .observeUser(remoteConfigRepository.updateCheckInterval)
                    .blockingGet()
                syncUser(user = user, emitter = emitter)
            } catch (e: Exception) {
                emitter.onSuccess(SyncResult.Failure(t = e))
            }
        }
    }

    private fun syncUser(user: UserProfile, emitter: SingleEmitter<SyncResult>) {
        val userEmail = user.emailAddress
        if (firebaseRepository.isTrackingEnabled()) {
            firebaseRepository.setUserId(userEmail)
            emitter.onSuccess(SyncResult.Success)
        } else {
            // With tracking disabled, no user id is set.
            emitter.onSuccess(SyncResult.NotPossible)
        }
    }

    sealed class SyncResult {
        data object Success : SyncResult()
        data object NotPossible : SyncResult()
        class Failure(val t: Throwable) : SyncResult()
    }
}
