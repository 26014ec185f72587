package app.user.data

import com.bradefen.data.api.user.UserApiService
import Jb.b_2
import Jb.f_2
import Jb.i_2
import Jb.m_2
import Mb.e_2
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

/**
 * The unauthorized service handles only password reset and setting a new password; every other
 * call goes through the authorized one.
 */
class UserRepositoryImpl(
    private val unauthorizedUserApiService: UserApiService,
    private val authorizedUserApiService: UserApiService,
    private val userDao: UserDao,
    private val userPreferences: PricePreferences
) : UserRepository {

    private object UserEntityMapper : e_2<CustomerData, UserProfile> {
        override fun apply(entity: CustomerData): UserProfile =
            UserMappers.toUserProfileFromEntity(entity)
    }

    private object ChangePasswordResultMapper : e_2<ChangePasswordResponseDto, ChangePasswordResponse> {
        override fun apply(dto: ChangePasswordResponseDto): ChangePasswordResponse =
            UserMappers.toChangePasswordResult(dto)
    }

    private object UserProfileDtoMapper : e_2<UserDto, UserProfile> {
        override fun apply(dto: UserDto): UserProfile =
            UserMappers.fromUserDto(dto)
    }

    private val loadLocalUser: f_2<UserProfile>
        get() = userDao.getUser().f(UserEntityMapper)

    private fun saveLocalUser(user: UserProfile) {
        userDao.insertUser(UserMappers.toUserEntity(user))
    }

    private var cachedUserSingle: m_2<UserProfile>? = null

    override fun observePricePresentation(): i_2<PriceType> =
        userPreferences.observePresentation()

    override fun savePricePresentation(pricePresentation: PriceType): b_2 =
        userPreferences.savePresentation(pricePresentation)

    override fun setAccessAllowed(allowAccess: Boolean): b_2 =
        authorizedUserApiService.setAccessAllowed(allowAccess)

    /**
     * Always throws RuntimeException, and no lookup by email is done.
     */
    override fun fetchUserByEmail(emailAddress: String): m_2<UserProfile> {
        throw RuntimeException("This method is only used by the whitelabels and not by the Velvenor App.")
    }

    /**
     * The callback passed to i saves each mapped profile locally.
     */
    override fun updatePhoneNumber(phoneNumber: String): m_2<UserProfile> =
        authorizedUserApiService
            .updatePhoneNumber(UpdatePhoneNumberRequestDto(phoneNumber))
            .m(UserProfileDtoMapper)
            .i { saveLocalUser(it) }

    override fun requestPasswordReset(email: String): b_2 =
        unauthorizedUserApiService.resetPassword(ResetPasswordRequestDto(email))

    override fun setNewPassword(
        newPassword: String,
        confirmPassword: String,
        validationToken: String
    ): b_2 =
        unauthorizedUserApiService.setNewPassword(SetNewPasswordRequestDto(newPassword, confirmPassword, validationToken))

    /**
     * The default locale is read on every call and sent with the request.
     */
    override fun changePassword(
        currentPassword: String,
        newPassword: String,
        newPasswordRepeat: String
    ): m_2<ChangePasswordResponse> =
        authorizedUserApiService
            .changePassword(
                Locale.getDefault(),
                ChangePasswordRequestDto(currentPassword, newPassword, newPasswordRepeat)
            )
            .m(ChangePasswordResultMapper)

    private fun fetchUserCached(): m_2<UserProfile> {
        // While cachedUserSingle is set, every call returns that same object instead of building a
        // new request.
        cachedUserSingle?.let { return it }

        val fetch = authorizedUserApiService.getUser()
            .m(UserProfileMapper)
            .i { user ->
                saveLocalUser(user)
                // Only this path updates lastUpdateTime, which getUser compares with timeToLive.
                userPreferences.lastUpdateTime = Instant.now()
            }
            .g { cachedUserSingle = null }
            .e()
            .o { loadLocalUser.m() }

        cachedUserSingle = fetch
        return fetch
    }

    // Fetches from the server once the last update is older than timeToLive, otherwise uses the stored user.
    override fun getUser(timeToLive: Duration): m_2<UserProfile> {
        val lastUpdate = userPreferences.lastUpdateTime
        // The comparison is strict. With a 10 min timeToLive, an update 15 min ago goes to the
        // server, while one exactly 10 min ago uses the stored user.
        val isTimeForUpdate = Duration.between(lastUpdate, Instant.now()) > timeToLive

        return if (isTimeForUpdate) {
            fetchUserCached()
        } else {
            // fetchUserCached sits inside the lambda given to f_2.b, so building this chain does
            // not call it.
            loadLocalUser
                .l(f_2.b { fetchUserCached().v() })
                .m()
        }
    }

    /**
     * Only userPreferences is cleared; the user stored through userDao remains.
     */
    override fun clear() {
        userPreferences.clear()
    }

    /**
     * Same mapping as UserProfileDtoMapper; fetchUserCached uses this one.
     */
    private object UserProfileMapper : e_2<UserDto, UserProfile> {
        override fun apply(dto: UserDto): UserProfile =
            UserMappers.fromUserDto(dto)
    }
}
