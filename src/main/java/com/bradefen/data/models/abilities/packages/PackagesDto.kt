/*
 * packageTypes itself is non-null but may hold null entries, and warrantyPackage may be null.
 */
package com.bradefen.data.models.abilities.packages

import androidx.annotation.Keep

@Keep
data class PackagesDto(
    val warrantyPackage: String?,
    val packageTypes: List<String?>
)
