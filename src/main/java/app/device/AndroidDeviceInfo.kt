package app.device

import android.os.Build
import app.binding.adapters.TimeLabelProvider

/**
 * Each label returns a build property: manufacturer, OS release and model, in that order.
 */
class AndroidDeviceInfo : TimeLabelProvider {
    override fun getDayLabel(): String {
        return Build.MANUFACTURER
    }

    override fun getWeekLabel(): String {
        return Build.VERSION.RELEASE
    }

    override fun getMonthLabel(): String {
        return Build.MODEL
    }
}
