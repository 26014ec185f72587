/*
 * Describes one dialog button: its label resource, which defaults to OK, and whether it is shown.
 */
package com.bradefen.ui.commonDialogs.bottomSheet

import androidx.annotation.StringRes
import com.bradefen.R
import java.io.Serializable

data class ButtonConfiguration(
    @StringRes
    val textRes: Int = R.string.general_alert_ok,
    val isVisible: Boolean = true
) : Serializable
