/*
 * Turns periodic polling into a stream of ConnectionState values that say whether the selected
 * system went offline or came back online. invoke reads the selected system once and picks one of
 * two pipelines by product generation. For V4, a state is fetched every five minutes, saved
 * against the previously stored state, and turned into Offline, BackOnline or DoNothing by
 * computeStateTimes. For other generations, two timers are merged: one reads the stored state each
 * minute and judges it against dashboard timestamps, and the other refreshes the dashboard and
 * controller every five minutes and saves the controller state. The inner Flow and FlowCollector
 * classes do the per-tick work, running a repository call for each Unit that an interval flow
 * emits.
 */
package connectivity

import app.energy.intervalFlow
import app.energy.toZonedDateTime
import app.repository.OnlineSystemStateRepository
import app.repository.SystemRepository
import app.result.ApiErrorBase
import app.result.Result
import app.system.SystemInfo
import app.system.SystemState
import app.system.SystemDetails
import app.dordatra.PrivorioRepository
import dashboard.model.Dashboard
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import java.time.Instant
import java.time.ZoneId
import system.state.OnlineStatus
import system.state.OnlineSystemState
import system.state.V123OnlineSystemState
import system.state.V4OnlineSystemState
import kotlin.coroutines.coroutineContext
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

class ObserveOnlineSystemStateUseCase(
    private val systemRepository: SystemRepository,
    private val onlineSystemStateRepository: OnlineSystemStateRepository,
    private val dashboardRepository: PrivorioRepository,
) {
    /**
     * The selected system is read once per call, so the returned flow does not see a later change
     * of selection; a new call is needed to follow it.
     */
    suspend operator fun invoke(): Flow<ConnectionState?> {
        val selectedSystem = systemRepository.getSelectedSystem()
        return if (selectedSystem.productGeneration.isV4()) {
            observeOnlineSystemStateUseCaseForV4(selectedSystem)
        } else {
            observeOnlineSystemStateUseCaseForV123(systemInfo = selectedSystem)
        }
    }

    /**
     * The first tick comes after five seconds, then every five minutes. A failed fetch becomes
     * null and passes through as null, so collectors can receive null. distinctUntilChanged emits
     * consecutive equal results only once.
     */
    private fun observeOnlineSystemStateUseCaseForV4(systemInfo: SystemInfo): Flow<ConnectionState?> {
        val intervalFetchFlow = intervalFlow(
            period = 5.minutes,
            initialDelay = 5.seconds,
        )

        return V4StateFlow(
            upstream = intervalFetchFlow,
            system = systemInfo,
        )
            .map {
                when (it) {
                    is Result.Success -> it.data
                    else -> null
                }
            }
            .map { onlineSystemState ->
                onlineSystemState?.let {
                    try {
                        // Saving returns what was stored before. That value is needed both to
                        // detect a change and to carry over the timestamp the new reading lacks.
                        val oldState = onlineSystemStateRepository.saveOnlineSystemStateAndGetPreviousState(
                            systemId = systemInfo.systemId,
                            systemStateDto = onlineSystemState,
                        )

                        // Only the timestamp matching the reported status comes from the new
                        // reading, and the other falls back to the stored one. Example: stored
                        // online 10:00 and a new OFFLINE reading since 12:00 give onlineSince
                        // 10:00 and offlineSince 12:00. If the reading is ONLINE but since is
                        // null, the stored onlineSince is kept.
                        val newState = V4OnlineSystemState(
                            onlineSince = if (onlineSystemState.state == OnlineStatus.ONLINE) {
                                onlineSystemState.since
                            } else {
                                null
                            } ?: oldState?.onlineSince,
                            offlineSince = if (onlineSystemState.state == OnlineStatus.OFFLINE) {
                                onlineSystemState.since
                            } else {
                                null
                            } ?: oldState?.offlineSince,
                        )

                        computeStateTimes(
                            onlineSince = newState.onlineSince,
                            offlineSince = newState.offlineSince,
                            zoneId = systemInfo.timeZone,
                            hasSystemStateChanged = isV4StateChanged(newState, oldState),
                        )
                    } catch (e: Exception) {
                        // Rethrows if the coroutine was cancelled, so cancellation is not absorbed
                        // as a storage failure.
                        coroutineContext.ensureActive()

                        // Without the stored state, only the new reading's timestamp is known.
                        // Comparing against null counts as changed whenever either timestamp is
                        // set.
                        val newState = V4OnlineSystemState(
                            onlineSince = onlineSystemState.since.takeIf { onlineSystemState.state == OnlineStatus.ONLINE },
                            offlineSince = onlineSystemState.since.takeIf { onlineSystemState.state == OnlineStatus.OFFLINE },
                        )

                        computeStateTimes(
                            onlineSince = newState.onlineSince,
                            offlineSince = newState.offlineSince,
                            zoneId = systemInfo.timeZone,
                            hasSystemStateChanged = isV4StateChanged(newState, null),
                        )
                    }
                }
            }
            .distinctUntilChanged()
    }

    /**
     * merge collects both flows concurrently. The updater only ever emits DoNothing, so real state
     * changes come from the reader.
     */
    private fun observeOnlineSystemStateUseCaseForV123(systemInfo: SystemInfo): Flow<ConnectionState?> {
        return merge(
            getOnlineSystemStateUseCaseForV123(systemInfo),
            keepV123OnlineSystemStateUpdated(systemInfo),
        )
    }

    /**
     * Reads the stored state first after five seconds, then every minute.
     */
    private fun getOnlineSystemStateUseCaseForV123(systemInfo: SystemInfo): Flow<ConnectionState> {
        val readDdbFlow = intervalFlow(
            period = 1.minutes,
            initialDelay = 5.seconds,
        )
        return V123StateFlow(
            upstream = readDdbFlow,
            system = systemInfo,
        )
    }

    private fun keepV123OnlineSystemStateUpdated(systemInfo: SystemInfo): Flow<ConnectionState> {
        // Both the initial delay and the period are five minutes, so the first refresh happens
        // five minutes after collection starts.
        return KeepV123StateFlow(
            upstream = intervalFlow(
                period = 5.minutes,
                initialDelay = 5.minutes,
            ),
            system = systemInfo,
        )
    }

    /**
     * Each collection starts its own collection of upstream, so every collector gets its own timer
     * and its own fetches.
     */
    inner class V4StateFlow(
        private val upstream: Flow<Unit>,
        private val system: SystemInfo,
    ) : Flow<Result<OnlineSystemState, ApiErrorBase>> {
        override suspend fun collect(collector: FlowCollector<Result<OnlineSystemState, ApiErrorBase>>) {
            upstream.collect(V4StateCollector(collector, system))
        }
    }

    inner class V4StateCollector(
        private val collector: FlowCollector<Result<OnlineSystemState, ApiErrorBase>>,
        private val system: SystemInfo,
    ) : FlowCollector<Unit> {
        override suspend fun emit(value: Unit) {
            // The repository result is forwarded as is, whether success or error; the map in the
            // V4 pipeline turns errors into null.
            val v4OnlineSystemState = onlineSystemStateRepository.getOnlineSystemStateForV4(
                systemId = system.systemId,
            )
            collector.emit(v4OnlineSystemState)
        }
    }

    inner class V123StateFlow(
        private val upstream: Flow<Unit>,
        private val system: SystemInfo,
    ) : Flow<ConnectionState> {
        override suspend fun collect(collector: FlowCollector<ConnectionState>) {
            upstream.collect(V123StateCollector(collector, system))
        }
    }

    inner class V123StateCollector(
        private val collector: FlowCollector<ConnectionState>,
        private val system: SystemInfo,
    ) : FlowCollector<Unit> {
        override suspend fun emit(value: Unit) {
            val v123OnlineSystemState = onlineSystemStateRepository.getOnlineSystemStateForV123(
                systemId = system.systemId,
            )
            // When no stored state exists, the result is DoNothing and the dashboard is not
            // consulted.
            val result = if (v123OnlineSystemState == null) {
                ConnectionState.DoNothing
            } else {
                getOnlineStateResultForV123(
                    onlineSystemState = v123OnlineSystemState,
                    dashboardLastAvailableDate = dashboardRepository.nextUpdateTime,
                    system = system,
                )
            }

            collector.emit(result)
        }
    }

    inner class KeepV123StateFlow(
        private val upstream: Flow<Unit>,
        private val system: SystemInfo,
    ) : Flow<ConnectionState.DoNothing> {
        override suspend fun collect(collector: FlowCollector<ConnectionState.DoNothing>) {
            upstream.collect(KeepV123StateCollector(collector, system))
        }
    }

    inner class KeepV123StateCollector(
        private val collector: FlowCollector<ConnectionState.DoNothing>,
        private val system: SystemInfo,
    ) : FlowCollector<Unit> {
        /**
         * The dashboard is refreshed first, then the controller. The state is saved only when both
         * succeed, so a failed dashboard fetch also skips saving the controller state. DoNothing
         * is emitted on every tick either way.
         */
        override suspend fun emit(value: Unit) {
            val dashboard = updateDashboardCache(
                systemInfo = system,
            )
            val mcu = getMcu(system)

            if (mcu != null && dashboard != null) {
                onlineSystemStateRepository.saveSystemState(
                    systemId = system.systemId,
                    mcuState = mcu.mainControllerState.state,
                )
            }

            collector.emit(ConnectionState.DoNothing)
        }
    }

    /**
     * Any non-success result maps to null. Exceptions thrown by fetchWallboxes are not caught here
     * and reach the collector.
     */
    private suspend fun updateDashboardCache(
        systemInfo: SystemInfo,
    ): Dashboard? {
        val result = dashboardRepository.fetchWallboxes(
            systemId = systemInfo.systemId,
            privorioIds = systemInfo.privorioIds,
        )

        return when (result) {
            is Result.Success -> result.data
            else -> null
        }
    }

    /**
     * There are three outcomes. If the fallback applies and the state is not yet flagged, the flag
     * is set and Offline is emitted with the dashboard time. If the fallback applies and the flag
     * is already set, DoNothing is returned so Offline is not repeated. Otherwise the flag is
     * cleared and DoNothing is returned. A null state counts as not flagged.
     */
    private suspend fun getOnlineStateResultForV123(
        onlineSystemState: V123OnlineSystemState?,
        dashboardLastAvailableDate: Long?,
        system: SystemInfo,
    ): ConnectionState {
        val shouldUseFallback = shouldUseDashboardFallback(
            onlineSystemState = onlineSystemState,
            dashboardLastAvailableDate = dashboardLastAvailableDate,
            zoneId = system.timeZone,
        )
        val isStillOffline = onlineSystemState?.isV123StillOffline ?: false
        return if (shouldUseFallback && isStillOffline.not()) {
            onlineSystemStateRepository.updateV123StillOffline(system.systemId, true)
            // offlineSince is null when dashboardLastAvailableDate is null, which can happen when
            // the fallback came from the KEINE_SERVERVERBINDUNG branch.
            ConnectionState.Offline(
                offlineSince = dashboardLastAvailableDate?.toZonedDateTime(
                    zoneId = system.timeZone,
                ),
            )
        } else if (shouldUseFallback && isStillOffline) {
            ConnectionState.DoNothing
        } else {
            onlineSystemStateRepository.updateV123StillOffline(system.systemId, false)
            ConnectionState.DoNothing
        }
    }

    /**
     * True either when isDashboardDataRecent holds or when the stored controller state is
     * KEINE_SERVERVERBINDUNG. The second case applies even when there is no dashboard date.
     */
    private fun shouldUseDashboardFallback(
        onlineSystemState: V123OnlineSystemState?,
        dashboardLastAvailableDate: Long?,
        zoneId: ZoneId,
    ): Boolean {
        val isDashboardDataActual = isDashboardDataRecent(
            dashboardLastAvailableDate = dashboardLastAvailableDate,
            zoneId = zoneId,
        )
        return when {
            isDashboardDataActual -> {
                true
            }
            onlineSystemState?.mcuState == SystemState.KEINE_SERVERVERBINDUNG -> {
                // Если последнее обновление данных произошло давно, то смотрим на коннект к серверу
                true
            }
            else -> {
                false
            }
        }
    }

    /**
     * Any failure, whether thrown or returned, becomes null. The exception is cancellation, which
     * ensureActive rethrows.
     */
    private suspend fun getMcu(system: SystemInfo): SystemDetails.Mcu? {
        return try {
            val result = systemRepository.fetchController(system.controlUnitNumber)
            if (result is Result.Success) {
                result.data.mcu
            } else {
                null
            }
        } catch (e: Exception) {
            coroutineContext.ensureActive()
            null
        }
    }

    /**
     * A missing online time counts as offline being later. Equal times do not count as after.
     */
    private fun isOfflineSinceAfterOnline(onlineSince: Instant?, offlineSince: Instant): Boolean {
        return onlineSince == null || offlineSince > onlineSince
    }

    /**
     * Cases are tried in order. Changed, online 10:00, offline 12:00 gives Offline at 12:00 in the
     * system zone. Unchanged with the same times gives DoNothing. Changed, online 12:00, offline
     * 10:00 gives BackOnline with both times. Changed with offline null gives DoNothing, because
     * BackOnline needs both times. Equal times give BackOnline, because the offline-after check is
     * strict.
     */
    private fun computeStateTimes(
        onlineSince: Instant?,
        offlineSince: Instant?,
        zoneId: ZoneId,
        hasSystemStateChanged: Boolean,
    ): ConnectionState {
        return when {
            hasSystemStateChanged && offlineSince != null && isOfflineSinceAfterOnline(onlineSince = onlineSince, offlineSince = offlineSince) -> {
                ConnectionState.Offline(
                    offlineSince = offlineSince.atZone(zoneId),
                )
            }
            hasSystemStateChanged.not() && offlineSince != null && isOfflineSinceAfterOnline(onlineSince = onlineSince, offlineSince = offlineSince) -> {
                ConnectionState.DoNothing
            }
            hasSystemStateChanged && onlineSince != null && offlineSince != null && onlineSince >= offlineSince -> {
                ConnectionState.BackOnline(
                    onlineSince = onlineSince.atZone(zoneId),
                    offlineSince = offlineSince.atZone(zoneId),
                )
            }
            else -> ConnectionState.DoNothing
        }
    }

    /**
     * True only when the dashboard date is more than 16 minutes old and the last sync is less than
     * 16 minutes old, both in epoch milliseconds. Example: with now at 12:00, a dashboard date of
     * 11:40 and a last sync of 11:55 give true, while a dashboard date of 11:50 gives false. A
     * null date gives false.
     */
    private fun isDashboardDataRecent(dashboardLastAvailableDate: Long?, zoneId: ZoneId): Boolean {
        val dashboardAvailableDateMillis = dashboardLastAvailableDate ?: return false

        // lastSyncTime is multiplied by 1000 so it can be compared with millisecond values.
        val networkLastSyncTimeMillis = dashboardRepository.lastSyncTime * 1000

        // Passing through the zone leaves the instant unchanged, so this is the current time in
        // epoch milliseconds.
        val zonedDateTimeNowMillis = Instant.now()
            .atZone(zoneId)
            .toInstant()
            .toEpochMilli()

        return when {
            // Когда данные были доступны
            dashboardAvailableDateMillis + 16.minutes.inWholeMilliseconds < zonedDateTimeNowMillis &&
                    // Последние успешное обновление
                    networkLastSyncTimeMillis + 16.minutes.inWholeMilliseconds > zonedDateTimeNowMillis -> true
            else -> false
        }
    }

    /**
     * Compares both timestamps. A null previous state counts as changed unless both new timestamps
     * are also null.
     */
    private fun isV4StateChanged(
        newState: V4OnlineSystemState,
        previousState: V4OnlineSystemState?,
    ): Boolean {
        return newState.onlineSince != previousState?.onlineSince ||
                newState.offlineSince != previousState?.offlineSince
    }

    companion object
}
