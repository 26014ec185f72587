/*
 * Pairs a product id with a capacity value for one field.
 */
package com.bradefen.data.api.user.models

import androidx.annotation.Keep

@Keep
data class FieldDto(
    val productId: String,
    val capacity: Double
)
