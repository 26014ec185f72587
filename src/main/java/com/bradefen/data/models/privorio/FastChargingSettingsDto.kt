/*
 * Holds a single non-null allowIntercharge flag and implements Java Serializable.
 */
package com.bradefen.data.models.privorio

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class FastChargingSettingsDto(
    val allowIntercharge: Boolean
) : Serializable
