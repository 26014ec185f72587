/*
 * Logs any throwable; the default onError of Completable.subscribeSingle.
 */
package app.energy

import logging.Logger

internal object DefaultErrorLogger : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        Logger.logError(it)
    }
}
