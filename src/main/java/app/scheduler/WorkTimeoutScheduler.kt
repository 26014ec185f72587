package app.scheduler

import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkLauncher
import androidx.work.RunnableScheduler
import java.util.concurrent.TimeUnit

/**
 * Stops a work which did not finish in a given time span.
 */
class WorkTimeoutScheduler @JvmOverloads constructor(
    private val runnableScheduler: RunnableScheduler,
    private val launcher: WorkLauncher,
    private val timeoutMs: Long = TimeUnit.MINUTES.toMillis(90),
) {
    private val lock = Any()
    private val tokenRunnables = mutableMapOf<StartStopToken, Runnable>()

    private fun stopWork(token: StartStopToken) {
        val reasonStopTimeout = 3

        launcher.stopWork(token, reasonStopTimeout)
    }

    /**
     * Cancels a previously started timeout for the work of a start/stop token.
     */
    fun cancelTimeout(token: StartStopToken) {
        val runnable = synchronized(lock) {
            // Removing under the lock lets only one caller get the runnable; a repeated cancel
            // finds null and does nothing.
            tokenRunnables.remove(token)
        }

        runnable?.let {
            runnableScheduler.cancel(it)
        }
    }

    /**
     * Starts a timeout for the work of a start/stop token.
     */
    fun startTimeout(token: StartStopToken) {
        val runnable = Runnable { stopWork(token) }

        synchronized(lock) {
            // A second start for the same token replaces the stored runnable, so cancelTimeout
            // then cancels only the newer one.
            tokenRunnables[token] = runnable
        }

        runnableScheduler.scheduleWithDelay(timeoutMs, runnable)
    }
}
