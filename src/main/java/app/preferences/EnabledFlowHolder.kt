/*
 * Passes enabled flags through a buffered channel; setEnabled never suspends, and each value
 * reaches only one collector.
 */
package app.preferences

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class EnabledFlowHolder {

  private val enabledFlow = Channel<Boolean>(Channel.BUFFERED)
  val enabled: Flow<Boolean>
    get() = enabledFlow.receiveAsFlow()
  fun setEnabled(enabled: Boolean) {
    enabledFlow.trySend(enabled)
  }
}
