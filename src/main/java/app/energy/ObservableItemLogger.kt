/*
 * Logs each received item; the default onNext of Observable.subscribeObservable.
 */
package app.energy

import logging.Logger

internal object ObservableItemLogger : (Any) -> Unit {
    override fun invoke(it: Any) {
        Logger.log("Received $it")
    }
}
