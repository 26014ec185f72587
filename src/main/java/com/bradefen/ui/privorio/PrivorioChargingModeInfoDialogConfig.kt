/*
 * Holds the info sheet's string resource ids and is Serializable so it can be put into a
 * navigation Bundle.
 */
package com.bradefen.ui.privorio

import androidx.annotation.StringRes
import java.io.Serializable

data class PrivorioChargingModeInfoDialogConfig(
    @StringRes val header: Int,
    @StringRes val content: Int,
    @StringRes val title: Int? = null
) : Serializable
