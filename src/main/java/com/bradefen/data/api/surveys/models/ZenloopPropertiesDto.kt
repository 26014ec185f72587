/*
 * Device and installation details carried in a survey request's properties.
 */
package com.bradefen.data.api.surveys.models

import androidx.annotation.Keep

@Keep
data class ZenloopPropertiesDto(
    val control_unit_number: String,
    val case_number: String,
    val zip_code: String,
    val country: String,
    val number_of_wallboxes: Int,
    val app_version: String,
    val device: String,
    val device_os_version: String,
    val device_os: String = "Android"
)
