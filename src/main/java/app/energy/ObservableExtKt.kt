package app.energy

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt

/**
 * Not atomic: reads, then sets. For example, 5 decrementBy 2 gives 3.
 */
fun ObservableInt.decrementBy(byValue: Int) = set(this.get() - byValue)

fun ObservableInt.incrementBy(byValue: Int) = set(this.get() + byValue)

fun ObservableBoolean.toggle() = set(this.get().not())
