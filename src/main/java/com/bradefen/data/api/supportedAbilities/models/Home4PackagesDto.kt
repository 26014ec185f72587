/*
 * Lists a Home4 system's package names and its warranty package.
 */
package com.bradefen.data.api.supportedAbilities.models

import androidx.annotation.Keep

@Keep
data class Home4PackagesDto(
    val packages: List<String>,
    val warrantyPackage: String,
)
