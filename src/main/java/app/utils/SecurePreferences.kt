/*
 * Returns encrypted shared preferences under one file name when they can be opened, and otherwise
 * plain private preferences under a second name.
 */
package app.utils

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import timber.log.Timber

fun Context.getSecurePreferences(
    securedName: String,
    unsecuredName: String
): SharedPreferences {
    // Encryption is tried only on API 23 and above; older devices always get the plain file named
    // by unsecuredName.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        try {
            val masterKey: MasterKey = MasterKey.Builder(this)
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build()

            EncryptedSharedPreferences.create(
                this,
                securedName,
                masterKey,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
            )
        } catch (e: Exception) {
            // If building the master key or opening the encrypted file throws, the error is logged
            // and the plain file is returned, so callers never see the exception.
            Timber.e(e)
            getSharedPreferences(unsecuredName, Context.MODE_PRIVATE)
        }
    } else {
        getSharedPreferences(unsecuredName, Context.MODE_PRIVATE)
    }
}
