package com.bradefen.data.models.system

import Oa.g_2
import androidx.annotation.Keep

/**
 * Every property defaults to null, so an empty construction works. The annotation on id names
 * productId rather than id.
 */
@Keep
data class ProductProxyDto(
    @g_2(name = "productId") val id: String? = null,
    @g_2(name = "systemType") val systemType: String? = null,
    @g_2(name = "technicalName") val technicalName: String? = null,
    @g_2(name = "name") val name: String? = null,
    @g_2(name = "hardwareVariant") val hardwareVariant: String? = null,
    @g_2(name = "features") val features: List<String>? = null,
    @g_2(name = "generation") val generation: String? = null,
    @g_2(name = "productFamily") val productFamily: String? = null,
    @g_2(name = "productFamilyName") val productFamilyName: String? = null,
    @g_2(name = "variantAvailableInCountries") val variantAvailableInCountries: List<String>? = null
)
