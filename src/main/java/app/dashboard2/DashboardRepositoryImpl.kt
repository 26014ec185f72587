/*
 * Fetches dashboard measurements from the API on the IO dispatcher, adds the stored charging flag,
 * and saves the result as a single row in the DAO, which observeStatus exposes as a Flow.
 * Preferences hold two timestamps: the fetch attempt time in epoch seconds, written before every
 * fetch and read by lastSyncTime, and the data timestamp in epoch millis, read by nextUpdateTime.
 * A failed fetch resets the data timestamp to 0 and emits UpdateFailed, while a successful one
 * saves the row and emits Updated. The charging flag lives in the same row and is carried over on
 * each save.
 */
package app.dashboard2

import app.base.DispatcherProvider
import app.dashboard.DashboardCurrentEntity
import app.dashboard.mapping.toMeasurement
import app.dashboard.mapping.toMeasurementFromDto
import app.dashboard.mapping.toPowerFlow
import app.dashboard.widget.DashboardWidgetEvent
import app.dashboard.widget.DashboardWidgetEventBus
import app.energy.toErrorResult
import auth.KeycloakTokenRepository
import app.api.MeasurementsApiService
import app.result.ApiErrorBase
import app.result.Result
import app.result.doOnResult
import app.safecall.callAndTransform
import app.storage.DashboardDao
import app.utils.toResultState
import app.dordatra.PrivorioRepository
import logging.Logger
import dashboard.cache.DashboardPreferences
import dashboard.model.Dashboard
import dashboard.model.DashboardCurrentValues
import energy.unit.Percent
import energy.unit.Power
import java.time.Instant
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class DashboardRepositoryImpl(
    private val dispatchers: DispatcherProvider,
    private val dashboardPreferences: DashboardPreferences,
    private val keycloakTokenRepository: KeycloakTokenRepository,
    private val measurementsApi: MeasurementsApiService,
    private val dashboardDao: DashboardDao,
    private val widgetEventBus: DashboardWidgetEventBus
) : PrivorioRepository {
    private companion object {}

    override suspend fun fetchWallboxes(systemId: String, privorioIds: List<String>): Result<Dashboard, ApiErrorBase> {
        // Written before the request, so the attempt time changes even when the fetch fails.
        setLastFetchTimestamp(Instant.now().epochSecond)
        return withContext(Dispatchers.IO) {
            val state = callAndTransform(
                { measurementsApi.fetchDashboardMeasurements(systemId, privorioIds) },
                {
                    val dashboard = it.toMeasurementFromDto()
                    // The API result has no charging flag, so it is taken from the stored row;
                    // without this, a refresh would drop a value set by setAnyPrivorioCharging.
                    dashboard.copy(
                        isAnyPrivorioCharging = dashboardDao.isAnyPrivorioCharging()
                    )
                }
            ).toResultState()

            // On failure the data timestamp is reset to 0, so nextUpdateTime turns null, and
            // widgets get UpdateFailed.
            state.doOnResult(
                doOnSuccess = { dashboard ->
                   saveCurrentDashboardValues(dashboard)
                },
                doOnFailure = {
                    emitDashboardCleared()
                }
            )
        }
    }

    override val lastSyncTime: Long
        get() = dashboardPreferences.getLastDashboardUpdates()

    override fun setAnyPrivorioCharging(isAnyPrivorioCharging: Boolean) {
        // With no stored row, a default entity is created and only the flag is set, so the other
        // fields keep the entity defaults.
        val entity = dashboardDao.getCurrent() ?: DashboardCurrentEntity()
        entity.isAnyPrivorioCharging = isAnyPrivorioCharging
        dashboardDao.insert(entity)
    }

    override fun observeStatus(): Flow<Dashboard> {
        return dashboardDao.observeCurrent().filterNotNull().map { it.toMeasurement() }
    }

    override val nextUpdateTime: Long?
        get() {
            val lastFetch = dashboardPreferences.getLastAvailableDashboardDate()
            return when (lastFetch) {
                // 0 is the unset marker written by setLastFetchTime(null), for example after a
                // failed fetch, so callers get null instead of epoch 0.
                0L -> null
                else -> lastFetch
            }
        }

    override suspend fun fetchChargingStatus(): Result<DashboardCurrentValues, ApiErrorBase> {
        return try {
            // With no stored entity, first() throws, and that is returned as Result.Failure.
            val entity = dashboardDao.getAll().first()
            Result.Success(entity.toPowerFlow())
        } catch (ex: Exception) {
            // Rethrows if the coroutine was cancelled, so cancellation is not reported as
            // Result.Failure.
            coroutineContext.ensureActive()
            Logger.e(ex, "An error occurred while fetching current dashboard")
            Result.Failure(ex.toErrorResult())
        }
    }

    fun isPrivorioCharging(): Boolean {
        return dashboardDao.isAnyPrivorioCharging()
    }

    /**
     * Null is stored as 0L, the value nextUpdateTime maps back to null.
     */
    fun setLastFetchTime(value: Long?) {
        dashboardPreferences.setLastAvailableDashboardDate(value ?: 0L)
    }

    fun setLastFetchTimestamp(value: Long) {
        dashboardPreferences.setLastDashboardUpdates(value)
    }

    private suspend fun emitDashboardCleared() {
        setLastFetchTime(null)
        widgetEventBus.emit(DashboardWidgetEvent.UpdateFailed)
    }

    private suspend fun saveCurrentDashboardValues(dashboard: Dashboard) {
        val values = dashboard.currentValues
        // Stored in epoch millis, unlike the seconds written by setLastFetchTimestamp.
        setLastFetchTime(dashboard.timestamp.toEpochMilli())
        // A missing privorio value is stored as 0.0, and the charging flag is read from the
        // previous row before that row is replaced.
        dashboardDao.insert(
            DashboardCurrentEntity(
                id = 1L, // always store the dashboard state as id 1 -> replace the old value
                timestamp = dashboard.timestamp.toEpochMilli(),
                autarchy = Percent(values.autarchy.value.toDouble()),
                generation = Power(values.generation.value),
                consumption = Power(values.consumption.value),
                fromGrid = Power(values.fromGrid.value),
                toGrid = Power(values.toGrid.value),
                batteryCharging = Power(values.batteryCharging.value),
                batteryLevel = Power(values.batteryLevel.value),
                privorio = Power(values.privorio?.value ?: 0.0),
                isAnyPrivorioCharging = isPrivorioCharging()
            )
        )
        // Emitted only after the insert and carries the same millis timestamp that was stored.
        widgetEventBus.emit(DashboardWidgetEvent.Updated(dashboard.timestamp.toEpochMilli()))
    }
}
