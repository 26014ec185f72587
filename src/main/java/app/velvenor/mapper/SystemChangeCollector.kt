/*
 * Handles each newly selected SystemInfo in order: it logs the ids, stores the value as the
 * repository's current system, re-emits it on the repository's system flow, then updates the
 * period start date.
 */
package app.velvenor.mapper

import logging.Logger
import app.system.SystemInfo
import kotlinx.coroutines.flow.FlowCollector

internal class SystemChangeCollector(
    private val repository: SystemRepositoryImpl,
) : FlowCollector<SystemInfo> {
    override suspend fun emit(value: SystemInfo) {
        Logger.default.info("--> New system selected: ${value.privorioIds}")
        repository.setCurrentSystemInfo(value)
        repository.getSystemFlow().emit(value)
        SystemRepositoryImpl.updatePeriodStartDateStatic(repository)
    }
}
