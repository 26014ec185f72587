package app.scope

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Creates a new root scope, similar to a lifecycle of a ViewModel.
 */
fun createViewModelScope(): ContextScope {
    // Dispatchers.Main throws where no main dispatcher is available, such as on a plain JVM.
    val context: CoroutineContext = try {
        Dispatchers.Main.immediate
    } catch (e: NotImplementedError) {
        EmptyCoroutineContext
    } catch (e: IllegalStateException) {
        EmptyCoroutineContext
    }
    // A SupervisorJob keeps one failing child from cancelling its siblings.
    return ContextScope(context + SupervisorJob())
}
