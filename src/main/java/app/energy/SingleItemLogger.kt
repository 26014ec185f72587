/*
 * Logs each item; the default onNext of Observable.subscribeObservable.
 */
package app.energy

import logging.Logger

internal object SingleItemLogger : (Any) -> Unit {

    override fun invoke(it: Any) {
        Logger.log("Received $it")
    }
}
