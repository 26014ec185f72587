package app.remoteconfig4

import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

/**
 * Returns the [FirebaseRemoteConfig] instance.
 *
 * @return the [FirebaseRemoteConfig] instance
 */
val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance()


/**
 * Creates a [FirebaseRemoteConfigSettings] and calls an initialization
 * function with the new [FirebaseRemoteConfigSettings.Builder].
 *
 * @param[init] initializes the new [FirebaseRemoteConfigSettings.Builder]
 * @return the newly created [FirebaseRemoteConfigSettings]
 */
inline fun remoteConfigSettings(init: FirebaseRemoteConfigSettings.Builder.() -> Unit): FirebaseRemoteConfigSettings =
        FirebaseRemoteConfigSettings.Builder().apply(init).build()
