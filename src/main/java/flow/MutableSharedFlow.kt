/*
 * A SharedFlow that accepts values as a FlowCollector, with non-suspending tryEmit, subscriber
 * counts and replay reset.
 */
package flow

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface MutableSharedFlow<T> : SharedFlow<T>, FlowCollector<T> {
    override suspend fun emit(value: T)
    fun tryEmit(value: T): Boolean
    fun getSubscriptionCount(): StateFlow<Int>
    fun resetReplayCache()
}
