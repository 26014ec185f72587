/*
 * Logs that a Maybe finished empty; the default onComplete of subscribeFlowable.
 */
package app.energy

import logging.Logger

internal object EmptyCompletionLogger : () -> Unit {
    override fun invoke() {
        Logger.log("Completed without emitting any item")
    }
}
