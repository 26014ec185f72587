package app.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner

/**
 * The state of the app's process as a whole.
 */
object AppLifecycle {
    /**
     * True once the process lifecycle is destroyed, when no more work should start.
     */
    fun isShuttingDown(): Boolean =
        ProcessLifecycleOwner.get().lifecycle.currentState == Lifecycle.State.DESTROYED
}
