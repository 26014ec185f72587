/*
 * Holds a meter reading's street, house number, zipcode and city, each a non-null string.
 */
package com.bradefen.data.api.meterReadings.models

import androidx.annotation.Keep

@Keep
data class MeterReadingAddressDto(
    val street: String,
    val houseNumber: String,
    val zipcode: String,
    val city: String,
)
