/*
 * Stores the current time, in epoch milliseconds, as the field exchange's last shown date.
 */
package com.bradefen.domain.usecase.fieldExchange

import app.prefs.AppPreferences

class StoreFieldExchangeLastShownDateUseCase(private val appPreferences: AppPreferences) {
    operator fun invoke() {
        appPreferences.setFieldExchangeLastShownDate(System.currentTimeMillis())
    }
}
