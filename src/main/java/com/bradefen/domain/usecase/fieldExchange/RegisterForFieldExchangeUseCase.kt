package com.bradefen.domain.usecase.fieldExchange

import android.net.Uri
import com.bradefen.data.api.user.models.AgreementDto
import com.bradefen.data.api.user.models.FieldExchangeRegistrationRequestDto
import io.reactivex.rxjava3.core.Single
import repository.UserRepository

/**
 * Sends the user's consent to the exchange of [systemId]'s field on the date offered for it, with the
 * phone number to call for it. The photos travel separately ([UploadPhotosUseCase]); [frontImage] and
 * [backImage] confirm the space and the access conditions.
 */
class RegisterForFieldExchangeUseCase(private val userRepository: UserRepository) {
    fun register(systemId: String, phoneNumber: String, frontImage: Uri?, backImage: Uri?): Single<RegistrationResult> = GetFieldExchangeUseCase(userRepository)(systemId).flatMap { offer ->
        val agreement = AgreementDto(
            agreedToExchange = true,
            exchangeDatetime = (offer as? FieldExchangeResult.Found)?.fieldExchange?.exchangeDatetime,
            spaceConditionConfirmed = frontImage != null,
            accessConditionConfirmed = backImage != null
        )
        userRepository.registerForFieldExchange(FieldExchangeRegistrationRequestDto(systemId, phoneNumber, agreement))
            .toSingle<RegistrationResult> { RegistrationResult.Success }
    }
}
