package com.bradefen.domain.usecase.fieldExchange

import com.bradefen.data.api.user.models.FieldExchangeDto

/**
 * A system offered for a field exchange; registered once the user has agreed to the exchange.
 */
data class FieldExchange(
    val systemId: String,
    val type: String,
    val isRegistered: Boolean,
    val exchangeDatetime: String?,
    val currentCapacity: Double,
    val newCapacity: Double
) {
    companion object {
        fun fromDto(dto: FieldExchangeDto) = FieldExchange(
            systemId = dto.systemId,
            type = dto.exchangeType,
            isRegistered = dto.agreement.agreedToExchange,
            exchangeDatetime = dto.agreement.exchangeDatetime,
            currentCapacity = dto.currentField.capacity,
            newCapacity = dto.newField.capacity
        )
    }
}

sealed class FieldExchangeAvailability {
    class Available(val fieldExchanges: List<FieldExchange>) : FieldExchangeAvailability()
    object NotAvailable : FieldExchangeAvailability()
}

sealed class FieldExchangeResult {
    class Found(val fieldExchange: FieldExchange) : FieldExchangeResult()
    object NotFound : FieldExchangeResult()
}

sealed class RegistrationResult {
    object Success : RegistrationResult()
    object Failure : RegistrationResult()
}

/**
 * One photo's upload outcome; [count] is the number of photos of the whole upload.
 */
sealed class UploadResult(val fileName: String, val count: Int) {
    class Finished(fileName: String, count: Int) : UploadResult(fileName, count)
    class Failed(fileName: String, count: Int) : UploadResult(fileName, count)
}
