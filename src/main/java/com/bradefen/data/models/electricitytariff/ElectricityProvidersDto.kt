/*
 * Wraps the provider list that toProviderList turns, in the same order, into domain providers.
 */
package com.bradefen.data.models.electricitytariff

import androidx.annotation.Keep

@Keep
data class ElectricityProvidersDto(
    val providers: List<ElectricityProviderDto>
)
