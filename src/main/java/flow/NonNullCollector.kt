/*
 * Forwards each non-null value to the wrapped collector and silently drops nulls.
 */
package flow

import kotlinx.coroutines.flow.FlowCollector

internal class NonNullCollector<T : Any>(
    private val collector: FlowCollector<T>
) : FlowCollector<T?> {
    override suspend fun emit(value: T?) {
        if (value != null) {
            collector.emit(value)
        }
    }
}
