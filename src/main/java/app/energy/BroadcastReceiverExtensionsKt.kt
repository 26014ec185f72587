/*
 * Runs a receiver's suspend work on the given scope and keeps the broadcast pending until that
 * work ends.
 */
package app.energy

import android.content.BroadcastReceiver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun BroadcastReceiver.goAsync(scope: CoroutineScope, block: suspend () -> Unit) {
    val pendingResult = goAsync()
    scope.launch {
        try {
            block.invoke()
        } finally {
            // Runs even when block throws, so the pending broadcast is released.
            pendingResult.finish()
        }
    }
}
