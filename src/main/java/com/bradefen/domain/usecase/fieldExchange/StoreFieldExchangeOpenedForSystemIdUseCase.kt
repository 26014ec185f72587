/*
 * Records in the preferences that the field exchange was opened for the given system id.
 */
package com.bradefen.domain.usecase.fieldExchange

import app.prefs.AppPreferences

class StoreFieldExchangeOpenedForSystemIdUseCase(private val appPreferences: AppPreferences) {
    operator fun invoke(systemId: String) {
        appPreferences.addFieldExchangeOpenedSystemId(systemId)
    }
}
