package flow

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import fusion.FusibleFlow
import kotlin.coroutines.CoroutineContext

/**
 * Every SharedFlow member is delegated to flow; only fuse is its own.
 */
private class JobBoundSharedFlow<T : Any>(flow: SharedFlow<T>,job: Job): SharedFlow<T> by flow, FusibleFlow<T> {
    // Only held so the job stays referenced while this flow is in use.
    private val job: Job? = job

    /**
     * Passes this wrapper, not the inner flow, so the fused result still holds job.
     */
    override fun fuse(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): Flow<T> =
        fuseSharedFlow(this, context, capacity, onBufferOverflow)
}
