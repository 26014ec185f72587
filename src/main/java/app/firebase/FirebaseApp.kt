package app.firebase

/**
 * Gives the default app on every call. getInstance throws if Firebase has not been initialized.
 */
val Firebase.app: FirebaseApp get() = FirebaseApp.getInstance()
