/*
 * Adds a Firebase.app property that returns the default FirebaseApp from
 * FirebaseApp.getInstance().
 */
package app.firebase

import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp

val Firebase.app: FirebaseApp get() = FirebaseApp.getInstance()
