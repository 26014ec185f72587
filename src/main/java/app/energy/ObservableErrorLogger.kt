/*
 * Logs any throwable; the default onError of Maybe.subscribeFlowable.
 */
package app.energy

import logging.Logger

internal object ObservableErrorLogger : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        Logger.logError(it)
    }
}
