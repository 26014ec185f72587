/*
 * Logs any throwable; the default onError of Single.subscribeMaybe.
 */
package app.energy

import logging.Logger

internal object MaybeErrorLogger : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        Logger.logError(it)
    }
}
