/*
 * Holds one optional Context and a set of OnContextAvailableListener callbacks. setContext stores
 * the value and then notifies every registered listener, and addListener hands any current context
 * to a new listener straight away.
 */
package app.context

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import java.util.concurrent.CopyOnWriteArraySet

class ContextRegistry {

    @Volatile
    var context: Context? = null
        private set

    private val listeners = CopyOnWriteArraySet<OnContextAvailableListener>()

    fun setContext(context: Context) {
        this.context = context
        listeners.forEach { it.onContextAvailable(context) }
    }

    /**
     * Listeners are not told when the context is cleared, and they stay registered.
     */
    fun clearContext() {
        context = null
    }

    fun addListener(listener: OnContextAvailableListener) {
        context?.let {
            listener.onContextAvailable(it)
        }
        listeners.add(listener)
    }

    fun removeListener(listener: OnContextAvailableListener) {
        listeners.remove(listener)
    }

}
