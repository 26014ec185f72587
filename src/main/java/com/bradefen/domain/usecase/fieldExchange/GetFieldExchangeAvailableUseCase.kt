/*
 * Wraps the user's field exchanges in an availability result, for callers that only branch on
 * whether any exist.
 */
package com.bradefen.domain.usecase.fieldExchange

import io.reactivex.rxjava3.core.Single
import repository.UserRepository

/**
 * The field exchanges the backend offers the user; none gives [FieldExchangeAvailability.NotAvailable].
 */
class GetFieldExchangeAvailableUseCase(private val userRepository: UserRepository) {
    /**
     * An empty list maps to NotAvailable. A failed fetch reaches the caller as the Single's error,
     * since `map` does not catch it.
     */
    operator fun invoke(): Single<FieldExchangeAvailability> =
        userRepository.getFieldExchanges().map { fieldExchanges ->
            if (fieldExchanges.isEmpty()) FieldExchangeAvailability.NotAvailable
            else FieldExchangeAvailability.Available(fieldExchanges)
        }
}
