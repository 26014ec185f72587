/*
 * Polls the power-threshold settings of the selected system and turns each response into a
 * BriteNiaResult. The first request runs as soon as the flow is collected, and another follows
 * after every period. A thrown exception is emitted as an error, then the whole flow restarts, so
 * polling never stops on its own.
 */
package app.usecase.britenia

import app.api.system.PowerThresholdApi
import app.energy.toErrorResult
import logging.Logger
import app.repository.SystemRepository
import app.result.ApiErrorBase
import app.result.Result
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retryWhen
import smartgrid.BriteNiaMode
import java.util.concurrent.TimeUnit

class ObserveBriteNiaSettingsPeriodicallyUseCase(
    private val systemRepository: SystemRepository,
    private val briteNiaRepository: PowerThresholdApi
) {
    fun observe(periodMillis: Long = defaultPeriodMillis): Flow<BriteNiaResult> = flow {
        var response = briteNiaRepository.getPowerThresholds(systemRepository.getSelectedSystem().systemId)

        while (true) {
            when (val result = response) {
                is Result.Failure -> emit(BriteNiaResult.Error(result.error))
                is Result.NoContent -> emit(BriteNiaResult.Error(ApiErrorBase.Generic()))
                is Result.Success -> emit(
                    BriteNiaResult.Success(
                        if (result.data.enabled) {
                            // Disabled settings report UNKNOWN, whatever state the server
                            // returned.
                            result.data.state
                        } else BriteNiaMode.UNKNOWN
                    )
                )
            }
            delay(periodMillis)
            // The selected system is read again on each cycle, so switching systems changes what
            // the next poll queries.
            response = briteNiaRepository.getPowerThresholds(systemRepository.getSelectedSystem().systemId)
        }

    }.retryWhen { cause, _ ->
        // report the failure, wait one period and start polling again
        Logger.d(cause)

        emit(BriteNiaResult.Error(cause.toErrorResult()))
        delay(periodMillis)
        true
    }

    companion object {
        /**
         * Five minutes, which is 300000 ms.
         */
        private val defaultPeriodMillis = TimeUnit.MINUTES.toMillis(5)
    }
}
