package repository

import app.electricity.PriceType
import app.password.ChangePasswordResponse
import app.user.UserProfile
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.time.Duration

/**
 * The signed-in user's profile and the account calls around it.
 */
interface UserRepository {
    /**
     * The stored profile while it is younger than [timeToLive], else the one the backend sends.
     */
    fun observeUser(timeToLive: Duration): Single<UserProfile>

    fun observePricePresentation(): Observable<PriceType>

    fun savePricePresentation(pricePresentation: PriceType): Completable

    fun setAccessAllowed(allowAccess: Boolean): Completable

    fun fetchUserByEmail(emailAddress: String): Single<UserProfile>

    fun updatePhoneNumber(phoneNumber: String): Single<UserProfile>

    fun requestPasswordReset(email: String): Completable

    fun setNewPassword(newPassword: String, confirmPassword: String, validationToken: String): Completable

    fun changePassword(currentPassword: String, newPassword: String, newPasswordRepeat: String): Single<ChangePasswordResponse>

    fun clear()
}
