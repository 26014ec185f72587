/*
 * Builds a cold, endless flow that emits Unit once after initialDelay and then once per period,
 * until the collector cancels.
 */
package app.energy

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlin.time.Duration

fun intervalFlow(
    period: Duration,
    initialDelay: Duration = Duration.ZERO
) = flow {
    delay(initialDelay)
    emit(Unit)

    while (true) {
        delay(period)
        emit(Unit)
    }
}
