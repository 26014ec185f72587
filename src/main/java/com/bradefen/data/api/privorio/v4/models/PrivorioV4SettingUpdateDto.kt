/*
 * A settings change in which every field is optional and null by default, so a caller may fill in
 * only some of them.
 */
package com.bradefen.data.api.privorio.v4.models

import androidx.annotation.Keep

@Keep
class PrivorioV4SettingUpdateDto(
    val prohibitUsage: Boolean? = null,
    val optimizerOption: String? = null,
    val allowIntercharge: Boolean? = null,
    val minChargingCurrent: Double? = null,
)
