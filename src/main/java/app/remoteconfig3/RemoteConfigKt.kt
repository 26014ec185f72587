package app.remoteconfig3

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.firebase.c_2

/**
 * The receiver is unused; every call returns the shared default FirebaseRemoteConfig instance.
 */
val c_2.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance()
