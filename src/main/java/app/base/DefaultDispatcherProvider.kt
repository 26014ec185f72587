/*
 * Supplies the real coroutine dispatchers behind DispatcherProvider.
 */
package app.base

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

class DefaultDispatcherProvider : DispatcherProvider {
    /**
     * The immediate variant runs work at once when already on the main thread, without posting it
     * again.
     */
    override val main: MainCoroutineDispatcher get() = Dispatchers.Main.immediate
    override val default: CoroutineDispatcher get() = Dispatchers.Default
}
