package com.bradefen.data.api.user

import androidx.annotation.Keep

import com.bradefen.data.api.user.models.ChangePasswordRequestDto
import com.bradefen.data.api.user.models.ChangePasswordResponseDto
import com.bradefen.data.api.user.models.FieldExchangeDto
import com.bradefen.data.api.user.models.FieldExchangeRegistrationRequestDto
import com.bradefen.data.api.user.models.LoginRequest
import com.bradefen.data.api.user.models.LoginResponseDto
import com.bradefen.data.models.user.ResetPasswordRequestDto
import com.bradefen.data.models.user.RevokeTokenRequestDto
import com.bradefen.data.models.user.SetNewPasswordRequestDto
import com.bradefen.data.models.user.SupportRequestDto
import com.bradefen.data.models.user.UpdatePhoneNumberRequestDto
import com.bradefen.data.api.user.models.UserDto

import java.util.Locale

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import unnamed.BC0
import unnamed.Hj0
import unnamed.Ni0
import unnamed.Nu0
import unnamed.Pj0
import unnamed.Qi0
import unnamed.Ri0
import unnamed.VK
import unnamed.ac0
import unnamed.bp0
import unnamed.dj
import unnamed.rc

/**
 * Keep protects this interface from shrinking and renaming. Every member overrides
 * UserApiServiceBase and adds the path annotation that the base leaves out.
 */
@Keep
interface UserApiService : UserApiServiceBase {

    @Qi0("v1/user/login")
    override fun login(@rc loginRequestDto: LoginRequest): BC0<LoginResponseDto>

    @Qi0("v1/user/login/demo")
    override fun loginDemoMode(): BC0<LoginResponseDto>

    @VK("v1/user/field-exchange-registration")
    override fun getFieldExchangeConsent(): BC0<Nu0<List<FieldExchangeDto>>>

    /**
     * The two Pj0 names repeat the {systemId} and {label} placeholders in the path, so rename both
     * together. The base declares these parameters without annotations.
     */
    @Qi0("v1/user/field-exchange-registration/systems/{systemId}/image-label/{label}")
    @ac0
    override fun sendImagesForFieldExchange(@Pj0("systemId") systemId: String,
                                            @Pj0("label") label: String,
                                            @Hj0 file: MultipartBody.Part): dj

    @Qi0("v1/user/field-exchange-registration")
    override fun sendFieldExchangeConsent(@rc fieldExchangeRequestDto: List<FieldExchangeRegistrationRequestDto>): dj

    /**
     * The Pj0 name repeats the {isOnlineMonitoringAllowed} placeholder, so the two must stay
     * equal.
     */
    @Ni0("v1/user/privacy/onlineMonitoring/{isOnlineMonitoringAllowed}")
    override fun setIsOnlineMonitoringAllowed(@Pj0("isOnlineMonitoringAllowed") isAllowed: Boolean
    ): dj

    /**
     * Unlike most paths here, this one and both password paths below start with a slash. Keep them
     * as written.
     */
    @Qi0("/v1/user/password/reset")
    override fun resetPassword(@rc email: ResetPasswordRequestDto
    ): dj

    @VK("v1/user/profile")
    override fun getUserData(): BC0<UserDto>

    @Qi0("v1/user/feedback")
    override fun supportRequest(@rc supportRequest: SupportRequestDto): dj

    /**
     * This call returns the raw ResponseBody rather than a mapped model.
     */
    @Qi0("v1/oauth2/revoke")
    override fun revokeTokens(@rc revokeTokenRequest: RevokeTokenRequestDto): BC0<ResponseBody>

    /**
     * Unlike resetPassword and setPassword, this call yields a typed response and also takes a
     * locale alongside the body.
     */
    @Ri0("/v1/user/password")
    override fun changePassword(@bp0("locale") locale: Locale,
                                @rc changePasswordRequest: ChangePasswordRequestDto): BC0<ChangePasswordResponseDto>

    @Ri0("/v1/user/password/set")
    override fun setPassword(@rc resetPasswordRequest: SetNewPasswordRequestDto
    ): dj

    @Ri0("v1/user/profile/change-phone-number")
    override fun updatePhoneNumber(@rc request: UpdatePhoneNumberRequestDto
    ): BC0<UserDto>
}
