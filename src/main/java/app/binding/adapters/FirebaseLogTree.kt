/*
 * A Timber tree that forwards log calls at or above `minPriority` (error by default) to the
 * analytics tracker, together with any throwable.
 */
package app.binding.adapters

import android.util.Log
import app.analytics2.AnalyticsTracker
import timber.log.Timber

class FirebaseLogTree(
    private val firebaseRepository: AnalyticsTracker,
    private val minPriority: Int = Log.ERROR
) : Timber.Tree() {

    override fun isLoggable(tag: String?, priority: Int): Boolean {
        return priority >= minPriority
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (!isLoggable(tag, priority)) return

        // Keeps only the text after the first tab-indented "at " frame marker; a message without
        // that marker is sent whole, trimmed.
        val stackTrace = message.substringAfter("\tat ").trim()

        firebaseRepository.logError(error = t, message = stackTrace)
    }
}
