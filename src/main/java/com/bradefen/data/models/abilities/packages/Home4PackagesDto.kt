/*
 * The package list, each of its entries and the warranty package may all be null.
 */
package com.bradefen.data.models.abilities.packages

import androidx.annotation.Keep

@Keep
data class Home4PackagesDto(
    val packages: List<String?>?,
    val warrantyPackage: String?
)
