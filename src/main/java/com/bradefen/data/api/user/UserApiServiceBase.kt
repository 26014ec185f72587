/*
 * Sets out the user-account calls as a plain Kotlin contract with no HTTP verbs or paths;
 * UserApiService overrides every method and supplies those, so code typed against this interface
 * reaches the Retrofit implementation. Single results emit one value or fail, and Completable
 * results only signal completion or failure.
 */
package com.bradefen.data.api.user

import androidx.annotation.Keep

import com.bradefen.data.models.user.ChangePasswordRequestDto
import com.bradefen.data.models.user.ChangePasswordResponseDto
import com.bradefen.data.api.user.models.FieldExchangeDto
import com.bradefen.data.api.user.models.FieldExchangeRegistrationRequestDto
import com.bradefen.data.models.user.LoginRequest
import com.bradefen.data.models.user.LoginResponseDto
import com.bradefen.data.models.user.ResetPasswordRequestDto
import com.bradefen.data.models.user.RevokeTokenRequestDto
import com.bradefen.data.models.user.SetNewPasswordRequestDto
import com.bradefen.data.models.user.SupportRequestDto
import com.bradefen.data.models.user.UpdatePhoneNumberRequestDto
import com.bradefen.data.models.user.UserDto

import java.util.Locale

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import retrofit2.http.Path
import retrofit2.http.Header
import io.reactivex.rxjava3.core.Completable
import retrofit2.http.Body

/**
 * Keep stops this interface from being stripped or renamed, since the Retrofit proxy that
 * implements UserApiService implements it too.
 */
@Keep
interface UserApiServiceBase {

    fun login(@Body loginRequestDto: LoginRequest): Single<LoginResponseDto>

    fun loginDemoMode(): Single<LoginResponseDto>

    /**
     * As in the override, the Response wrapper delivers HTTP errors as values instead of failing
     * the Single.
     */
    fun getFieldExchangeConsent(): Single<Response<List<FieldExchangeDto>>>

    fun resetPassword(@Body email: ResetPasswordRequestDto
    ): Completable

    fun getUser(): Single<UserDto>

    /**
     * These are the only unannotated parameters here. UserApiService adds Path and Part on its
     * override.
     */
    fun sendImagesForFieldExchange(systemId: String,
                                   label: String,
                                   file: MultipartBody.Part): Completable

    fun sendFieldExchangeConsent(@Body fieldExchangeRequestDto: List<FieldExchangeRegistrationRequestDto>): Completable

    /**
     * Path names a placeholder that only the path in UserApiService supplies.
     */
    fun setAccessAllowed(@Path("isOnlineMonitoringAllowed") isAllowed: Boolean
    ): Completable

    /**
     * This is the only suspend member, so it can only be called from a coroutine; its
     * Response<Unit> carries the status with no body to read.
     */
    suspend fun sendSupportRequest(@Body supportRequest: SupportRequestDto): Response<Unit>

    fun revokeTokens(@Body revokeTokenRequest: RevokeTokenRequestDto): Single<ResponseBody>

    /**
     * Retrofit sends the Locale header through toString, so Locale.GERMANY goes out as de_DE, with
     * an underscore rather than a hyphen.
     */
    fun changePassword(@Header("locale") locale: Locale,
                       @Body changePasswordRequest: ChangePasswordRequestDto): Single<ChangePasswordResponseDto>

    fun setNewPassword(@Body resetPasswordRequest: SetNewPasswordRequestDto
    ): Completable

    fun updatePhoneNumber(@Body request: UpdatePhoneNumberRequestDto
    ): Single<UserDto>
}
