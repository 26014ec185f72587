/*
 * Adds a writable value and compare-and-set on top of MutableSharedFlow.
 */
package flow

import kotlinx.coroutines.flow.StateFlow

interface MutableStateFlow<T> : StateFlow<T>, MutableSharedFlow<T> {
    override var value: T
    fun compareAndSet(expect: T, update: T): Boolean
}
