package repository

import android.net.Uri
import app.electricity.PriceType
import com.bradefen.data.api.user.models.FieldExchangeRegistrationRequestDto
import com.bradefen.domain.usecase.fieldExchange.FieldExchange
import app.password.ChangePasswordResponse
import app.user.UserProfile
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.PublishSubject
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

    /**
     * The systems offered for a field exchange.
     */
    fun getFieldExchanges(): Single<List<FieldExchange>>

    fun registerForFieldExchange(request: FieldExchangeRegistrationRequestDto): Completable

    /**
     * Uploads the photo file at [uri] for the field exchange of [systemId] under [label].
     */
    fun uploadFieldExchangePhoto(systemId: String, label: String, uri: Uri): Completable

    /**
     * The photos whose upload completed, as the upload worker reports them.
     */
    fun uploadSuccesses(): PublishSubject<Uri>

    /**
     * The photos whose upload attempt failed, as the upload worker reports them.
     */
    fun uploadFailures(): PublishSubject<Uri>
}
