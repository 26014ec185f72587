/*
 * Serves user profile, password, price-display and field-exchange operations, using the
 * unauthorized API service for reset flows and the authorized one for the rest. Profiles fetched
 * from the server are mapped from UserDto, written to UserDao and stamped with a time in
 * PricePreferences. observeUser compares that time with a given lifetime to choose between the
 * stored row and a fresh fetch. fetchUserCached shares one request among callers and falls back to
 * the stored user on errors. The upload success and failure subjects are handed to callers as they
 * are; this class emits nothing into them.
 */
package app.user.data

import android.net.Uri
import androidx.core.net.toFile
import com.bradefen.data.api.user.UserApiService
import com.bradefen.data.api.user.models.FieldExchangeRegistrationRequestDto
import com.bradefen.domain.usecase.fieldExchange.FieldExchange
import io.reactivex.rxjava3.subjects.PublishSubject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import app.storage.UserDao
import app.electricity.PriceType
import app.password.ChangePasswordResponse
import app.storage2.PricePreferences
import app.user.UserProfile
import com.bradefen.data.models.user.ChangePasswordRequestDto
import com.bradefen.data.models.user.ChangePasswordResponseDto
import com.bradefen.data.models.user.ResetPasswordRequestDto
import com.bradefen.data.models.user.SetNewPasswordRequestDto
import com.bradefen.data.models.user.UpdatePhoneNumberRequestDto
import com.bradefen.data.models.user.UserDto
import customer.CustomerData
import java.time.Duration
import java.time.Instant
import java.util.Locale
import repository.UserRepository

class UserRepositoryImpl(
    private val unauthorizedUserApiService: UserApiService,
    private val authorizedUserApiService: UserApiService,
    private val userDao: UserDao,
    private val userPreferences: PricePreferences
) : UserRepository {

    /**
     * Each mapper is a single object implementing the Rx Function interface, so the map calls
     * below reuse one instance.
     */
    private object UserEntityMapper : Function<CustomerData, UserProfile> {
        override fun apply(entity: CustomerData): UserProfile =
            UserMappers.toUserProfileFromEntity(entity)
    }

    private object ChangePasswordResultMapper : Function<ChangePasswordResponseDto, ChangePasswordResponse> {
        override fun apply(dto: ChangePasswordResponseDto): ChangePasswordResponse =
            UserMappers.toChangePasswordResult(dto)
    }

    private object UserProfileDtoMapper : Function<UserDto, UserProfile> {
        override fun apply(dto: UserDto): UserProfile =
            UserMappers.fromUserDto(dto)
    }

    /**
     * Each read builds a new chain on userDao.getUser(); it completes empty when the Maybe from
     * the DAO does.
     */
    private val loadLocalUser: Maybe<UserProfile>
        get() = userDao.getUser().map(UserEntityMapper)

    private fun saveLocalUser(user: UserProfile) {
        userDao.insertUser(UserMappers.toUserEntity(user))
    }

    /**
     * Holds the pending fetch so that callers arriving during it share one request; doFinally
     * resets it to null once that request ends.
     */
    private var cachedUserSingle: Single<UserProfile>? = null

    override fun observePricePresentation(): Observable<PriceType> =
        userPreferences.observePresentation()

    override fun savePricePresentation(pricePresentation: PriceType): Completable =
        userPreferences.savePresentation(pricePresentation)

    override fun setAccessAllowed(allowAccess: Boolean): Completable =
        authorizedUserApiService.setAccessAllowed(allowAccess)

    /**
     * Throws as soon as it is called, before any Single exists, so no subscriber ever sees this as
     * an onError.
     */
    override fun fetchUserByEmail(emailAddress: String): Single<UserProfile> {
        throw RuntimeException("This method is only used by the whitelabels and not by the Velvenor App.")
    }

    /**
     * The callback passed to doOnSuccess saves each mapped profile locally.
     */
    override fun updatePhoneNumber(phoneNumber: String): Single<UserProfile> =
        authorizedUserApiService
            .updatePhoneNumber(UpdatePhoneNumberRequestDto(phoneNumber))
            .map(UserProfileDtoMapper)
            .doOnSuccess { saveLocalUser(it) }

    override fun requestPasswordReset(email: String): Completable =
        unauthorizedUserApiService.resetPassword(ResetPasswordRequestDto(email))

    override fun setNewPassword(
        newPassword: String,
        confirmPassword: String,
        validationToken: String
    ): Completable =
        unauthorizedUserApiService.setNewPassword(SetNewPasswordRequestDto(newPassword, confirmPassword, validationToken))

    /**
     * Locale.getDefault() is read on every call, so each request follows the device locale at that
     * moment.
     */
    override fun changePassword(
        currentPassword: String,
        newPassword: String,
        newPasswordRepeat: String
    ): Single<ChangePasswordResponse> =
        authorizedUserApiService
            .changePassword(
                Locale.getDefault(),
                ChangePasswordRequestDto(currentPassword, newPassword, newPasswordRepeat)
            )
            .map(ChangePasswordResultMapper)

    private fun fetchUserCached(): Single<UserProfile> {
        // Returning the stored Single lets a second caller join the running fetch instead of
        // starting another request.
        cachedUserSingle?.let { return it }

        // cache() replays the one server result to every subscriber. The error fallback sits after
        // cache(), so each subscriber that sees an error reads the local store on its own.
        // toSingle then fails with NoSuchElementException if no user is stored.
        val fetch = authorizedUserApiService.getUser()
            .map(UserProfileMapper)
            .doOnSuccess { user ->
                saveLocalUser(user)
                // Only this path updates lastUpdateTime, which observeUser compares with timeToLive.
                userPreferences.lastUpdateTime = Instant.now()
            }
            .doFinally { cachedUserSingle = null }
            .cache()
            .onErrorResumeNext { loadLocalUser.toSingle() }

        // Stored before anyone subscribes; the request itself starts only when the first caller
        // subscribes.
        cachedUserSingle = fetch
        return fetch
    }

    // Fetches from the server once the last update is older than timeToLive, otherwise uses the stored user.
    override fun observeUser(timeToLive: Duration): Single<UserProfile> {
        // With a timeToLive of 10 minutes, a last update 11 minutes ago triggers a fetch. At
        // exactly 10 minutes the stored user is used, since the comparison is strict.
        val lastUpdate = userPreferences.lastUpdateTime
        val isTimeForUpdate = Duration.between(lastUpdate, Instant.now()) > timeToLive

        return if (isTimeForUpdate) {
            fetchUserCached()
        } else {
            // fetchUserCached sits inside the lambda given to Maybe.defer, so building this chain does
            // not call it.
            loadLocalUser
                .switchIfEmpty(Maybe.defer { fetchUserCached().toMaybe() })
                .toSingle()
        }
    }

    /**
     * Only userPreferences is cleared here; the user row in UserDao is left as it is.
     */
    override fun clear() {
        userPreferences.clear()
    }

    /**
     * Does the same mapping as UserProfileDtoMapper; only fetchUserCached uses this one.
     */
    private object UserProfileMapper : Function<UserDto, UserProfile> {
        override fun apply(dto: UserDto): UserProfile =
            UserMappers.fromUserDto(dto)
    }

    /**
     * A PublishSubject replays nothing, so a subscriber sees only signals sent after it
     * subscribed.
     */
    private val uploadSuccesses = PublishSubject.create<Uri>()
    private val uploadFailures = PublishSubject.create<Uri>()

    /**
     * A response without a body, such as 204, offers no field exchange.
     */
    override fun getFieldExchanges(): Single<List<FieldExchange>> =
        authorizedUserApiService.getFieldExchangeConsent()
            .map { response -> response.body().orEmpty().map(FieldExchange::fromDto) }

    /**
     * The single request is wrapped in a one-element list because sendFieldExchangeConsent takes a
     * list.
     */
    override fun registerForFieldExchange(request: FieldExchangeRegistrationRequestDto): Completable =
        authorizedUserApiService.sendFieldExchangeConsent(listOf(request))

    override fun uploadFieldExchangePhoto(systemId: String, label: String, uri: Uri): Completable =
        Completable.defer {
            val file = uri.toFile()
            // The form part is always named "file" and typed image/jpeg, whatever the file
            // actually holds.
            val part = MultipartBody.Part.createFormData("file", file.name, file.asRequestBody("image/jpeg".toMediaType()))
            authorizedUserApiService.sendImagesForFieldExchange(systemId, label, part)
        }

    override fun uploadSuccesses(): PublishSubject<Uri> = uploadSuccesses

    override fun uploadFailures(): PublishSubject<Uri> = uploadFailures
}
