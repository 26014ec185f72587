/*
 * Coroutine scope over a given context; closing it cancels that context's Job and all its
 * children.
 */
package app.scope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

class ContextScope(override val coroutineContext: CoroutineContext) : CoroutineScope,
    AutoCloseable {
    override fun close() {
        coroutineContext.cancel()
    }
}
