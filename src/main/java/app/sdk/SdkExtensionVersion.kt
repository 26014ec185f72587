/*
 * Reads an SDK extension version on API 30 and above and reports 0 below it.
 */
package app.sdk

import android.os.Build
import android.os.ext.SdkExtensions
import androidx.annotation.RequiresApi

/**
 * Reads an SDK extension version, returning 0 on devices below API level 30.
 */
object SdkExtensionVersion {

    val sdkExtensionVersion: Int
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ExtensionVersionHolder.extensionVersion
        }
        else {
            0
        }

    /**
     * The holder is reached only after the SDK_INT check, so SdkExtensions is never called on
     * older devices.
     */
    @RequiresApi(Build.VERSION_CODES.R)
    private object ExtensionVersionHolder {
        val extensionVersion: Int
            get() = SdkExtensions.getExtensionVersion(1000000)
    }
}
