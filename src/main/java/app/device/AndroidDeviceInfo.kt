/*
 * Implements TimeLabelProvider from device build data: the day, week and month labels return the
 * manufacturer, the OS release and the model.
 */
package app.device

import android.os.Build
import app.binding.adapters.TimeLabelProvider

class AndroidDeviceInfo : TimeLabelProvider {
    override val dayLabel: String
        get() = Build.MANUFACTURER

    override val weekLabel: String
        get() = Build.VERSION.RELEASE

    override val monthLabel: String
        get() = Build.MODEL
}
