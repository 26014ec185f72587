package com.bradefen.ui.meterReadings

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * [showInfo] opens the info sheet about meter readings when the screen opens.
 */
data class MeterReadingsFragmentArgs(val showInfo: Boolean = false) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putBoolean("showInfo", showInfo) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MeterReadingsFragmentArgs =
            MeterReadingsFragmentArgs(bundle.getBoolean("showInfo", false))
    }
}
