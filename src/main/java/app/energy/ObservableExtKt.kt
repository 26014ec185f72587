/*
 * Adds small helpers to data-binding observables: arithmetic and toggle helpers read the current
 * value and then set a new one, and withValue registers a change listener.
 */
package app.energy

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

/**
 * Reads and then sets the value, so incrementBy(-1) has the same effect as decrementBy(1).
 */
fun ObservableInt.decrementBy(byValue: Int) = set(this.get() - byValue)

fun ObservableInt.incrementBy(byValue: Int) = set(this.get() + byValue)

fun ObservableBoolean.toggle() = set(this.get().not())

/**
 * Calls [onChange] with the field's value each time the field changes.
 */
fun <T> ObservableField<T>.withValue(onChange: (T?) -> Unit) = addOnPropertyChangedCallback(
    object : Observable.OnPropertyChangedCallback() {
        // Reads the value at callback time. The callback is not returned, so it stays registered
        // on the field.
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) = onChange(get())
    }
)
