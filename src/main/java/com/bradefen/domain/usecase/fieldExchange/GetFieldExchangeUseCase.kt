/*
 * Finds the field exchange of one system among the user's exchanges.
 */
package com.bradefen.domain.usecase.fieldExchange

import io.reactivex.rxjava3.core.Single
import repository.UserRepository

class GetFieldExchangeUseCase(private val userRepository: UserRepository) {
    /**
     * The first exchange whose `systemId` matches exactly wins, so later duplicates are ignored,
     * and no match gives NotFound.
     */
    operator fun invoke(systemId: String): Single<FieldExchangeResult> =
        userRepository.getFieldExchanges().map { fieldExchanges ->
            fieldExchanges.firstOrNull { it.systemId == systemId }
                ?.let { FieldExchangeResult.Found(it) }
                ?: FieldExchangeResult.NotFound
        }
}
