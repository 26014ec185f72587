/*
 * Carries one provider's name, which toProviderList copies into an ElectricityProvider.
 */
package com.bradefen.data.models.electricitytariff

import androidx.annotation.Keep

@Keep
data class ElectricityProviderDto(
    val name: String,
)
