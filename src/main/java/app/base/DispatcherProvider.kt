/*
 * Exposes a main and a default coroutine dispatcher behind one injectable interface.
 */
package app.base

import kotlinx.coroutines.CoroutineDispatcher

interface DispatcherProvider {
    val main: CoroutineDispatcher
    val default: CoroutineDispatcher
}
