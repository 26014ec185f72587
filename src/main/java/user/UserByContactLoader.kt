/*
 * Looks up a user profile by email address or else by phone number, and returns a Single of
 * UserLookupResult that reports failures as values. load chooses the repository call eagerly, and
 * emitLookup runs it with a blocking get once the returned Single is subscribed.
 */
package user

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import app.result.Result
import app.user.UserProfile
import phone.lookup.PhoneLookup
import repository.UserRepository

class UserByContactLoader(
    private val userRepo: UserRepository,
    private val phoneNumberRepository: PhoneLookup
) {

    sealed class UserLookupResult {
        object InvalidDataResult : UserLookupResult() {
            override fun equals(other: Any?): Boolean {
                return this === other || other is InvalidDataResult
            }

            override fun hashCode(): Int {
                return 2078369089
            }

            override fun toString(): String {
                return "InvalidData"
            }
        }
        class UserFoundResult(private val user: UserProfile) : UserLookupResult()
        class ErrorResult(val throwable: Throwable) : UserLookupResult()
    }

    fun load(emailAddress: String? = null, phoneNumber: String? = null): Single<UserLookupResult> {
        // Email takes precedence, so when both arguments are given the phone number is ignored.
        val lookupProcess = when {
            emailAddress != null -> userRepo.fetchUserByEmail(emailAddress)
            phoneNumber != null -> {
                // sendVerificationCode runs at load() time, not on subscription, and any
                // non-Success result returns InvalidDataResult without calling the user
                // repository.
                when (phoneNumberRepository.sendVerificationCode(phoneNumber)) {
                    is Result.Success -> userRepo.updatePhoneNumber(phoneNumber)
                    else -> return Single.just(UserLookupResult.InvalidDataResult)
                }
            }
            else -> null
        }

        return Single.create { emitLookup(lookupProcess, it) }
    }

    private fun emitLookup(
        lookupProcess: Single<UserProfile>?,
        emitter: SingleEmitter<UserLookupResult>) {

        try {
            val user = lookupProcess?.blockingGet()
            // A null lookupProcess, chosen when both arguments are null, leaves user null and is
            // reported as an ErrorResult.
            if (user != null) {
                emitter.onSuccess(UserLookupResult.UserFoundResult(user))
            } else {
                emitter.onSuccess(UserLookupResult.ErrorResult(
                        IllegalArgumentException(
                            "Both arguments `email` and `phoneNumber` are null.")))
            }
        } catch (e: Exception) {
            emitter.onSuccess(UserLookupResult.ErrorResult(e))
        }
    }
}
