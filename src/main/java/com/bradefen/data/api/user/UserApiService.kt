/*
 * Declares the HTTP endpoints for login, profile, passwords, privacy, support and field-exchange
 * registration as a Retrofit interface, whose generated implementation turns each call into a
 * request. Each method overrides UserApiServiceBase and adds the verb and path the base lacks, so
 * callers can depend on the base while Retrofit reads the annotations here. Single and Completable
 * results send the request only when subscribed, while sendSupportRequest suspends in a coroutine
 * instead.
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
import retrofit2.http.Part
import retrofit2.http.PATCH
import retrofit2.Response
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.Header
import io.reactivex.rxjava3.core.Completable
import retrofit2.http.Body

/**
 * Keep stops shrinking from removing or renaming the methods and annotations that Retrofit reads
 * by reflection at runtime.
 */
@Keep
interface UserApiService : UserApiServiceBase {

    @POST("v1/user/login")
    override fun login(@Body loginRequestDto: LoginRequest): Single<LoginResponseDto>

    @POST("v1/user/login/demo")
    override fun loginDemoMode(): Single<LoginResponseDto>

    /**
     * Wrapping the list in Response makes non-2xx replies arrive as a value rather than an error,
     * so callers must check isSuccessful before reading the body.
     */
    @GET("v1/user/field-exchange-registration")
    override fun getFieldExchangeConsent(): Single<Response<List<FieldExchangeDto>>>

    /**
     * The two Path names repeat the {systemId} and {label} placeholders in the path, so rename both
     * together. The base declares these parameters without annotations.
     */
    @POST("v1/user/field-exchange-registration/systems/{systemId}/image-label/{label}")
    @Multipart
    override fun sendImagesForFieldExchange(@Path("systemId") systemId: String,
                                            @Path("label") label: String,
                                            @Part file: MultipartBody.Part): Completable

    /**
     * Shares the path of getFieldExchangeConsent and is told apart only by POST, sending the whole
     * list as one request body.
     */
    @POST("v1/user/field-exchange-registration")
    override fun sendFieldExchangeConsent(@Body fieldExchangeRequestDto: List<FieldExchangeRegistrationRequestDto>): Completable

    /**
     * The Path name repeats the {isOnlineMonitoringAllowed} placeholder, so the two must stay
     * equal.
     */
    @PATCH("v1/user/privacy/onlineMonitoring/{isOnlineMonitoringAllowed}")
    override fun setAccessAllowed(@Path("isOnlineMonitoringAllowed") isAllowed: Boolean
    ): Completable

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path the
     * base URL carries, unlike the relative paths around it; the same holds for the two password
     * PUTs below.
     */
    @POST("/v1/user/password/reset")
    override fun resetPassword(@Body email: ResetPasswordRequestDto
    ): Completable

    @GET("v1/user/profile")
    override fun getUser(): Single<UserDto>

    @POST("v1/user/feedback")
    override suspend fun sendSupportRequest(@Body supportRequest: SupportRequestDto): Response<Unit>

    /**
     * A raw ResponseBody must be closed by whoever consumes it, or the connection is not released.
     */
    @POST("v1/oauth2/revoke")
    override fun revokeTokens(@Body revokeTokenRequest: RevokeTokenRequestDto): Single<ResponseBody>

    /**
     * Unlike resetPassword and setNewPassword, this call yields a typed response and also takes a
     * locale alongside the body.
     */
    @PUT("/v1/user/password")
    override fun changePassword(@Header("locale") locale: Locale,
                                @Body changePasswordRequest: ChangePasswordRequestDto): Single<ChangePasswordResponseDto>

    @PUT("/v1/user/password/set")
    override fun setNewPassword(@Body resetPasswordRequest: SetNewPasswordRequestDto
    ): Completable

    @PUT("v1/user/profile/change-phone-number")
    override fun updatePhoneNumber(@Body request: UpdatePhoneNumberRequestDto
    ): Single<UserDto>
}
