/*
 * Logs a fixed message; the default onSuccess of Completable.subscribeSingle.
 */
package app.energy

import logging.Logger

internal object CompletedLogger : () -> Unit {
    override fun invoke() {
        Logger.log("Call completed")
    }
}
