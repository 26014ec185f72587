/*
 * Decides whether the running Android app must update, based on remote settings that can be passed
 * around as Java-serialized objects. The iOS fields are carried here but are not read.
 */
package app.config2

import android.os.Build
import app.settings.data.compareVersionNames
import java.io.Serializable

data class ForceUpdateInfo(
    val enabled: Boolean? = null,
    val iosVersion: Version? = null,
    val androidVersion: Version? = null,
    val title: MultilanguageText? = null,
    val message: MultilanguageText? = null,
    val iosWhitelist: List<Version> = emptyList(),
    val androidWhitelist: List<Version> = emptyList()
) : Serializable {

    fun isUpdateRequired(deviceAppVersion: String): Boolean {
        val deviceAndroidOsVersion = Build.VERSION.SDK_INT

        // Requires the flag to be true and both title and message to have text in the device
        // language.
        if (enabled == true && title?.hasText() == true && message?.hasText() == true) {
            val configAndroidOsVersion = androidVersion?.osVersion
            val configAndroidAppVersion = androidVersion?.appVersion

            // A missing OS threshold or app version means no update.
            if (configAndroidOsVersion != null && configAndroidAppVersion != null) {
                // osVersion must be an integer string, or toInt throws NumberFormatException. App
                // versions compare part by part as numbers, so "4.9.0" is below "4.10.0".
                if (deviceAndroidOsVersion >= configAndroidOsVersion.toInt() &&
                    compareVersionNames(deviceAppVersion, configAndroidAppVersion) < 0
                ) {
                    return true
                } else if (deviceAndroidOsVersion < configAndroidOsVersion.toInt()) {

                    // Below the OS threshold, only the first whitelist entry whose osVersion
                    // equals the device SDK counts, and a null osVersion counts as 0. For example,
                    // SDK 26, threshold "28", entry ("26","3.2.0") and app "3.1.0" give true.
                    androidWhitelist.firstOrNull {
                        (it.osVersion?.toInt() ?: 0) == deviceAndroidOsVersion
                    }?.let {
                        if (it.appVersion != null && compareVersionNames(deviceAppVersion, it.appVersion) < 0) {
                            return true
                        }
                    }
                }
            }
        }
        return false
    }
}
