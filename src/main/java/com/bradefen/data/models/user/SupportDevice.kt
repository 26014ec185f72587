/*
 * Device details, with a nested SupportScreen for display size.
 */
package com.bradefen.data.models.user

import androidx.annotation.Keep

@Keep
data class SupportDevice(
    val appVersion: String,
    val device: String,
    val osVersion: String,
    val locale: String,
    val screen: SupportScreen
) {
    /**
     * Declared in the body, so it is fixed for every instance and ignored by equals, copy and
     * toString.
     */
    val platform = "ANDROID"
}
