/*
 * Describes a product with nullable fields that all default to null, so an instance can be built
 * from any subset of them.
 */
package com.bradefen.data.models.system

import com.squareup.moshi.Json
import androidx.annotation.Keep

@Keep
data class ProductProxyDto(
    @Json(name = "productId") val id: String? = null,
    @Json(name = "systemType") val systemType: String? = null,
    @Json(name = "technicalName") val technicalName: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "hardwareVariant") val hardwareVariant: String? = null,
    @Json(name = "features") val features: List<String>? = null,
    @Json(name = "generation") val generation: String? = null,
    @Json(name = "productFamily") val productFamily: String? = null,
    @Json(name = "productFamilyName") val productFamilyName: String? = null,
    @Json(name = "variantAvailableInCountries") val variantAvailableInCountries: List<String>? = null
)
