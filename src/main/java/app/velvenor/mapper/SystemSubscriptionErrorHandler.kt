/*
 * Logs a system-change subscription failure at error level, including the throwable's string form,
 * and does not rethrow it.
 */
package app.velvenor.mapper

import logging.Logger
import app.system.SystemInfo
import kotlinx.coroutines.flow.FlowCollector

internal class SystemSubscriptionErrorHandler {
    fun handle(
        collector: FlowCollector<SystemInfo>,
        error: Throwable,
    ) {
        Logger.default.error("--> Subscription to system change failed $error")
    }
}
