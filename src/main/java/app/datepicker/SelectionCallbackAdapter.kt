/*
 * Turns the picker's Pair of epoch-millisecond longs into two Instants and passes them, first then
 * second, to the wrapped callback.
 */
package app.datepicker

import androidx.core.util.Pair
import java.time.Instant

internal class SelectionCallbackAdapter(private val showSelectionCallback: (Instant, Instant) -> Unit) :
  (Pair<Long, Long>) -> Unit {

  override fun invoke(p1: Pair<Long, Long>) {
    val startMilli = Instant.ofEpochMilli(p1.first)
    val endMilli = Instant.ofEpochMilli(p1.second)
    showSelectionCallback(startMilli, endMilli)
  }
}
