/*
 * Logs each received item; the default onSuccess of Single.subscribeMaybe.
 */
package app.energy

import logging.Logger

internal object MaybeItemLogger : (Any) -> Unit {
    override fun invoke(it: Any) {
        Logger.log("Received $it")
    }
}
