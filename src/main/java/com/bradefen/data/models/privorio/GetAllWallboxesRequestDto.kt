/*
 * Wraps a non-null systemIds list and does not implement Serializable.
 */
package com.bradefen.data.models.privorio

import androidx.annotation.Keep

@Keep
data class GetAllWallboxesRequestDto(
    val systemIds: List<String>
)
