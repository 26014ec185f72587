/*
 * Describes one contract's meter: its list of reading values, product type and code, and address.
 */
package com.bradefen.data.api.meterReadings.models

import androidx.annotation.Keep

@Keep
data class MeterReadingDto(
    val contractId: Int,
    val readingValues: List<MeterReadingValueDto>,
    val counterNumber: String?,
    val productType: String,
    val productCode: String,
    val address: MeterReadingAddressDto,
    val melo: String?,
)
