/*
 * Adds a remoteConfig property on Firebase that returns the default FirebaseRemoteConfig instance.
 */
package app.remoteconfig3

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.Firebase

val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance()
