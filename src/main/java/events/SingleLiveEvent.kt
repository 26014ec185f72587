/*
 * A MutableLiveData that hands each set value to an observer at most once and buffers values
 * dispatched while it has no active observer. dispatchValue moves to the main thread, then either
 * sets the value at once or queues it; onActive replays the queue through setValue. setValue
 * raises the shared pending flag, and the listener installed by observe clears it with
 * compareAndSet before forwarding. A redelivery of a value already consumed is therefore dropped.
 * With several observers registered, only the first to clear the flag receives each value.
 */
package events

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.ArrayDeque
import java.util.Queue
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.FunctionAdapter
import timber.log.Timber

class SingleLiveEvent<T> : MutableLiveData<T>() {

    /**
     * Main-looper handler and thread, used to decide whether dispatch runs inline or is posted.
     */
    object MainThread {
        val handler: Handler = Handler(Looper.getMainLooper())
        val mainThread: Thread = Looper.getMainLooper().thread
    }

    // Values dispatched while inactive are kept here until the next activation.
    private val queue: Queue<T> = ArrayDeque(128)
    private var active = false
    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            Timber.w("Multiple observers registered but only one will be notified of changes.")
        }

        // Each value is delivered only once.
        val listener: (T) -> Unit = {
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(it)
            }
        }
        super.observe(owner, FunctionObserver(listener))
    }

    override fun onActive() {
        super.onActive()
        active = true
        // Queued values are replayed oldest first, in the order they were dispatched.
        while (!queue.isEmpty()) {
            setValue(queue.remove())
        }
    }

    override fun onInactive() {
        super.onInactive()
        active = false
    }

    override fun setValue(value: T?) {

        pending.set(true)
        super.setValue(value)
    }

    fun dispatchValue(value: T) {
        runOnMainThread {
            if (active) {
                setValue(value)
            } else {
                queue.add(value)
            }
        }
    }

    private fun runOnMainThread(action: () -> Unit) {
        // Identity check against the main looper's thread; calls from other threads are posted and
        // run later in post order.
        if (MainThread.mainThread === Thread.currentThread()) {
            action()
        } else {
            MainThread.handler.post { action() }
        }
    }

    /**
     * Wraps a lambda as an Observer whose equality and hash follow the wrapped function through
     * FunctionAdapter.
     */
    private class FunctionObserver<T>(
        private val function: (T) -> Unit
    ) : Observer<T>, FunctionAdapter {

        override fun getFunctionDelegate(): Function<*> = function

        override fun onChanged(value: T) {
            function(value)
        }

        override fun equals(other: Any?): Boolean = other is Observer<*> &&
                other is FunctionAdapter &&
                functionDelegate == other.functionDelegate

        override fun hashCode(): Int = functionDelegate.hashCode()
    }
}
