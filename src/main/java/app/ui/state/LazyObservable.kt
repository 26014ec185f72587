/*
 * An Observable that creates its property-change registry under a lock when the first callback is
 * added, so an instance that never gets a listener never allocates one.
 */
package app.ui.state

import androidx.databinding.Observable
import androidx.databinding.Observable.OnPropertyChangedCallback
import androidx.databinding.PropertyChangeRegistry

/**
 * Observable that delays the creation of its callback registry until the first callback is added.
 */
class LazyObservable : Observable {
    /**
     * Because the field is transient, Java serialization skips the registry. A deserialized
     * instance starts without one and builds it on the next add.
     */
    @Transient
    private var callbackRegistry: PropertyChangeRegistry? = null

    override fun addOnPropertyChangedCallback(callback: OnPropertyChangedCallback) {
        synchronized(this) {
            if (callbackRegistry == null) {
                callbackRegistry = PropertyChangeRegistry()
            }
        }
        callbackRegistry?. add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: OnPropertyChangedCallback) {
        val registry = synchronized(this) {
            callbackRegistry
        } ?: return
        registry.remove(callback)
    }
}
