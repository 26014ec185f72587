/*
 * Logs any throwable; the default onError of Observable.subscribeObservable.
 */
package app.energy

import logging.Logger

internal object SingleErrorLogger : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        Logger.logError(it)
    }
}
