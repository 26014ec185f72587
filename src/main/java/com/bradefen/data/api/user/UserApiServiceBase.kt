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
import unnamed.Nu0
import unnamed.Pj0
import unnamed.bp0
import unnamed.dj
import unnamed.rc

/**
 * Keep protects this interface from shrinking and renaming. UserApiService implements it member
 * for member.
 */
@Keep
interface UserApiServiceBase {

    fun login(@rc loginRequestDto: LoginRequest): BC0<LoginResponseDto>

    fun loginDemoMode(): BC0<LoginResponseDto>

    fun getFieldExchangeConsent(): BC0<Nu0<List<FieldExchangeDto>>>

    fun resetPassword(@rc email: ResetPasswordRequestDto
    ): dj

    fun getUserData(): BC0<UserDto>

    /**
     * These are the only unannotated parameters here. UserApiService adds Pj0 and Hj0 on its
     * override.
     */
    fun sendImagesForFieldExchange(systemId: String,
                                   label: String,
                                   file: MultipartBody.Part): dj

    fun sendFieldExchangeConsent(@rc fieldExchangeRequestDto: List<FieldExchangeRegistrationRequestDto>): dj

    /**
     * Pj0 names a placeholder that only the path in UserApiService supplies.
     */
    fun setIsOnlineMonitoringAllowed(@Pj0("isOnlineMonitoringAllowed") isAllowed: Boolean
    ): dj

    fun supportRequest(@rc supportRequest: SupportRequestDto): dj

    fun revokeTokens(@rc revokeTokenRequest: RevokeTokenRequestDto): BC0<ResponseBody>

    fun changePassword(@bp0("locale") locale: Locale,
                       @rc changePasswordRequest: ChangePasswordRequestDto): BC0<ChangePasswordResponseDto>

    fun setPassword(@rc resetPasswordRequest: SetNewPasswordRequestDto
    ): dj

    fun updatePhoneNumber(@rc request: UpdatePhoneNumberRequestDto
    ): BC0<UserDto>
}
