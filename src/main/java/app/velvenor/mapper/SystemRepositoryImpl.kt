/*
 * Manages the list of the user's systems, the selected system and each system's technical data. An
 * init-time coroutine watches the database's selected row, stores it in memory, replays it through
 * a shared flow and refreshes the stored period start date. The system list comes from the
 * database while a time-to-live holds; after that it is reloaded from the proxy API, with the
 * database as a fallback. Technical data is fetched from the proxy API and filled in with
 * per-generation state. The controller state and installer go to their DAOs, and the result is
 * cached by control unit number. saveSystems sets the in-memory selection and preference before
 * inserting rows, so reads see the new selection before the observer fires.
 */
package app.velvenor.mapper

import retrofit2.await
import api.AbilitiesApiService
import app.api.MeasurementsApiService
import app.proxy.SystemProxyApi
import app.base.DispatcherProvider
import app.exceptions.ServiceException
import logging.Logger
import app.login.LoginManager
import app.login.LoginType
import app.prefs2.SystemStorage
import app.repository.SystemRepository
import app.result.ApiErrorBase
import app.result.Result
import app.safecall.callAndTransform
import system.state.SystemState
import app.storage.InstallerDao
import app.storage.SystemDao
import app.storage.SystemStateDao
import system.details.InstallerContact
import system.details.SystemDetails
import app.system.SystemState as McuState
import app.system.ProductGeneration
import app.system.SystemInfo
import app.system.SystemDetails as TechnicalData
import app.systeminfo.SystemInfoMapper
import app.utils.toResultState
import battery.status.SystemDetailsMapper
import com.bradefen.data.models.abilities.packages.PackagesDto
import com.bradefen.data.models.measurements.SystemDataAvailabilityTimeSpanDto
import com.bradefen.data.models.system.TechnicalDataDto
import device.status.OperationalMode
import device.status.Severity
import home.HomePackages
import home.WarrantyPackage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import retrofit2.HttpException
import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.time.ZoneId

class SystemRepositoryImpl(
    private val measurementsApiService: MeasurementsApiService,
    private val systemProxyService: SystemProxyApi,
    private val systemDao: SystemDao,
    private val installerDao: InstallerDao,
    private val systemStateDao: SystemStateDao,
    private val authHandler: LoginManager,
    private val systemPreferences: SystemStorage,
    private val technicalDataCache: TechnicalDataCache,
    private val abilitiesApiService: AbilitiesApiService,
    private val dispatchers: DispatcherProvider,
    private val clock: Clock,
) : SystemRepository {

    /**
     * SupervisorJob means a failing child coroutine does not cancel the scope or its other
     * children.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob())

    /**
     * replay = 1 gives each new collector the latest selected system at once. Because the overflow
     * strategy is DROP_OLDEST rather than SUSPEND, tryEmit always succeeds without suspending.
     */
    private val systemFlow = MutableSharedFlow<SystemInfo>(
        replay = 1,
        extraBufferCapacity = Int.MAX_VALUE,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Written by the database observer and by setCurrentSystem. getSelectedSystem checks
     * isInitialized before reading it, because reading an unset lateinit throws.
     */
    private lateinit var currentSelectedSystemInfo: SystemInfo

    init {
        // distinctUntilChanged skips database emissions equal to the previous row. If mapping
        // throws, catch logs the error and ends this collection for the life of the scope.
        scope.launch(dispatchers.main) {
            systemDao.observeSelectedSystem()
                .filterNotNull()
                .distinctUntilChanged()
                .map { list ->
                    SystemDetailsMapper.toSystemInfo(list)
                }
                .catch { throwable -> Logger.error(throwable, "Failed to observe systems") }
                .collect { systemInfo ->
                    currentSelectedSystemInfo = systemInfo
                    systemFlow.tryEmit(systemInfo)
                    // Runs after the field is set, so its getSelectedSystem call returns this
                    // system from memory. The collector is suspended until the network call
                    // finishes.
                    updatePeriodStartDate()
                }
        }
    }

    override fun getSystemsFlow(): Flow<SystemInfo> = systemFlow.asSharedFlow()

    /**
     * Drops every cached technical data entry, then passes keepSelectedSystem on to the preference
     * store.
     */
    override fun resetSelection(keepSelectedSystem: Boolean) {
        technicalDataCache.clear()
        systemPreferences.clearData(keepSelectedSystem)
    }

    /**
     * Gets the current technical data for a selected system from the API and stores
     * it in the technical data cache.
     */
    override suspend fun fetchController(systemId: String): Result<TechnicalData, ApiErrorBase> {
        return withContext(dispatchers.main) {
            // The parameter is a control unit number, while system.systemId is the id sent to the
            // API. The !! throws NullPointerException when no row has that control unit number.
            val system = SystemDetailsMapper.toSystemInfo(systemDao.getSystemByControlUnitNumber(systemId)!!)
            val technicalDataResult =
                getTechnicalDataApiResult(system.systemId, system.productGeneration)
            // On failure the result is converted and returned before any DAO write or cache
            // update.
            if (technicalDataResult !is app.result3.Result.Success) {
                return@withContext technicalDataResult.toResultState()
            }
            val technicalData = technicalDataResult.data

            // update main controller state
            val mainControllerState = technicalData.mcu?.mainControllerState?.state

            // The controller state is stored only when the API reports one; otherwise the stored
            // state stays untouched.
            mainControllerState?.let { state ->
                updateMcuState(system.systemId, state)
            }

            // update installer information
            technicalData.installer?.let {
                val installerContact = InstallerContact.fromInstaller(system.systemId, it)
                installerDao.insert(installerContact)
            }

            // This step may make further network calls, depending on the product generation and
            // login type.
            val updatedTechnicalData =
                updateTechnicalDataSystemState(
                    technicalData,
                    system.productGeneration,
                    system.systemId
                )
            // The cache key is the control unit number passed in, which is the same key
            // getController looks up.
            technicalDataCache.putTechnicalData(systemId, updatedTechnicalData)
            Result.Success(updatedTechnicalData)
        }
    }

    /**
     * Converting to a ZonedDateTime and back yields the same instant, so zoneId does not change
     * the result.
     */
    override fun getLastSyncTime(zoneId: ZoneId): Instant =
        Instant.ofEpochMilli(systemPreferences.periodStartDate).atZone(zoneId).toInstant()

    override suspend fun loadSettings(): OperationalMode = withContext(dispatchers.main) {
        val system = getSelectedSystem()
        // Asks the remote state endpoint; a failed call gives null and therefore UNKNOWN.
        getSystemState(system.systemId)?.operatingMode ?: OperationalMode.UNKNOWN
    }

    override suspend fun removeController(systemId: String) {
        withContext(dispatchers.main) {
            val systems = systemDao.getAllSystems()
            for (systemDetail: SystemDetails in systems) {
                // Only the row whose control unit number matches becomes selected and every other
                // row is cleared. If none matches, all rows end up unselected and the stored id
                // stays unchanged.
                systemDetail.isSelected = systemDetail.controlUnitNumber == systemId
                if (systemDetail.isSelected) {
                    saveSelectedSystemId(systemDetail.systemId)
                }
            }
            // All rows are written back together, which can re-trigger the selected-system
            // observer started in init.
            systemDao.updateSystems(systems)
        }
    }

    /**
     * A cache hit returns without a network call; a miss goes through fetchController, which fills
     * the cache.
     */
    override suspend fun getController(controllerId: String): Result<TechnicalData, ApiErrorBase> =
        technicalDataCache.getTechnicalData(controllerId)?.let { Result.Success(it) }
            ?: fetchController(controllerId)

    override suspend fun getCachedSystems(timeToLive: Duration): List<SystemInfo> {
        // Return current systems if TTL not expired
        val sinceLastUpdate = Duration.between(systemPreferences.lastUpdateTime, Instant.now(clock))
        // Example: with a TTL of 5 minutes and a last update 3 minutes ago, the database list is
        // returned. With Duration.ZERO the API is asked unless the last update is exactly now.
        if (sinceLastUpdate <= timeToLive) {
            return getAllSystems()
        }

        // TTL expired, load from API
        try {
            val systems = loadSystems()
            mapAndStoreSystems(systems)
            return getAllSystems()
        } catch (e: Exception) {
            Logger.error(e, "An exception occurred while getting systems.")
            // 401 and 403 are replaced by ServiceException. Either error is thrown only when the
            // database holds no systems; otherwise the stored list is returned.
            return if (e is HttpException && (e.code() == HTTP_UNAUTHORIZED || e.code() == HTTP_FORBIDDEN)) {
                getAllSystemsInCaseOfError(ServiceException())
            } else {
                // return cache anyway. Let the caller decide what to do.
                getAllSystemsInCaseOfError(e)
            }
        }
    }

    override suspend fun saveSystems(systemInfoList: List<SystemInfo>) {
        // The list must be non-empty, because the index falls back to 0 and reading index 0 of an
        // empty list throws IndexOutOfBoundsException. Example: with stored id "B" and systems [A,
        // B, C], B at index 1 is selected; if "B" is absent, A is selected.
        val systemDetailsList = systemInfoList.map { SystemDetailsMapper.toSystemDetails(it) }

        // Set/update selected system when inserting into database
        systemDetailsList.indexOfFirst { it.systemId == systemPreferences.selectedSystemId }
            .let { if (it == -1) 0 else it } // If selected system not found, always select the 1st system from the list
            .also { systemDetailsList[it].isSelected = true }
            .also { setCurrentSystem(SystemDetailsMapper.toSystemInfo(systemDetailsList[it])) }

        // Insert systems into DB
        Logger.debug("--> Insert systems in DB")
        // Rows are inserted only after memory and preferences point at the chosen system.
        withContext(dispatchers.main) {
            systemDao.insertSystems(systemDetailsList)
        }
    }

    /**
     * Looks in three places in turn: the in-memory field, then the database's selected row, then a
     * forced API reload using the first system or an empty SystemInfo(). The last step can throw
     * when the API fails and the database is empty.
     */
    override suspend fun getSelectedSystem(): SystemInfo = withContext(dispatchers.main) {
        if (::currentSelectedSystemInfo.isInitialized) {
            return@withContext currentSelectedSystemInfo
        }

        try {
            return@withContext SystemDetailsMapper.toSystemInfo(systemDao.getSelectedSystem()!!)
        } catch (e: Exception) {
            // Rethrows if the coroutine was cancelled, so cancellation is not logged as a missing
            // row.
            ensureActive()
            Logger.error(e, "An exception occurred while getting currently selected system.")
        }

        // Selected system is not in DB. Try again with empty cache.
        return@withContext getCachedSystems(timeToLive = Duration.ZERO).getOrElse(0) { SystemInfo() }
    }

    override suspend fun getAllSystems(): List<SystemInfo> {
        Logger.debug("--> Get all systems from DB")
        return withContext(dispatchers.main) {
            systemDao.getAllSystems().map { SystemDetailsMapper.toSystemInfo(it) }
        }
    }

    /**
     * Returns the user's system list from the database. In case the
     * list is empty, [error] is thrown.
     */
    private suspend fun getAllSystemsInCaseOfError(error: Throwable): List<SystemInfo> {
        val allSystems = getAllSystems()
        if (allSystems.isEmpty()) {
            throw error
        }
        return allSystems
    }

    /**
     * Any failure other than cancellation is logged as a warning and gives null, so the technical
     * data fetch still succeeds without a warranty package.
     */
    private suspend fun getHome4WarrantyPackage(systemId: String): WarrantyPackage? {
        try {
            val result = withContext(dispatchers.main) {
                getHome4Packages(systemId)
            }
            return result?.warrantyPackage
        } catch (e: Exception) {
            currentCoroutineContext().ensureActive()
            Logger.warning(e, "Failed to get Home4 packages")
        }
        return null
    }

    internal suspend fun getHome4Packages(systemId: String): HomePackages? {
        val result = callAndTransform(
            { abilitiesApiService.getPackages(systemId) },
            { packagesDto: PackagesDto -> HomePackagesMapping().map(packagesDto) }
        )
        // Any non-success result becomes null, so callers cannot tell an error from a missing
        // package.
        return (result as? app.result3.Result.Success)?.data
    }

    private suspend fun getPowerBaseState(systemId: String): TechnicalData.PowerBase.PowerBaseState? {
        return withContext(dispatchers.main) {
            val result = callAndTransform(
                { systemProxyService.getPowerBaseState(systemId) },
                { dto -> PowerBaseStateMapper().map(dto) }
            )
            // A failed call gives null, so the power base keeps no state rather than failing the
            // fetch.
            if (result is app.result3.Result.Success) {
                result.data
            } else {
                Logger.warning("Failed to get system online state")
                null
            }
        }
    }

    private suspend fun getSystemDataAvailabilityTimeSpan(
        systemId: String,
        timeZone: String
    ): SystemDataAvailabilityTimeSpanDto? {
        return withContext(dispatchers.main) {
            // Retrofit's body() is null for a non-2xx response, which callers treat as no data.
            measurementsApiService.getSystemDataAvailabilityTimeSpan(systemId, timeZone).body()
        }
    }

    private suspend fun getSystemState(systemId: String): SystemState? {
        return withContext(dispatchers.main) {
            val result = callAndTransform(
                { systemProxyService.getSystemState(systemId) },
                { dto -> SystemStateMapper().map(dto) }
            )
            if (result is app.result3.Result.Success) {
                result.data
            } else {
                Logger.warning("Failed to get system state")
                null
            }
        }
    }

    private suspend fun getTechnicalDataApiResult(
        systemId: String,
        productGeneration: ProductGeneration
    ): app.result3.Result<TechnicalData> {
        // The mapper is built with the product generation, so the same DTO can map differently per
        // generation.
        return callAndTransform(
            { systemProxyService.getTechnicalData(systemId) },
            { technicalDataDto: TechnicalDataDto -> TechnicalDataMapper(productGeneration).map(technicalDataDto) }
        )
    }

    private suspend fun loadSystems(): List<SystemInfo> = withContext(dispatchers.main) {
        // The await extension throws HttpException for non-2xx responses, and getCachedSystems
        // checks its status code.
        systemProxyService.getSystemsAsync().await()
            .map { with(SystemInfoMapper) { it.toSystemInfo() } }
    }

    /**
     * Saves the [systemInfoList] and the time when it was last updated in the [SystemStorage].
     */
    private suspend fun mapAndStoreSystems(systemInfoList: List<SystemInfo>) {
        // An empty response still refreshes the timestamp, so the stored rows are kept until the
        // TTL runs out again.
        if (systemInfoList.isEmpty()) {
            // Nothing to store, only the update time is refreshed.
            systemPreferences.lastUpdateTime = Instant.now(clock)
            return
        }

        // Saving comes before the timestamp, so if saveSystems throws, the TTL stays expired and
        // the next call retries the API.
        saveSystems(systemInfoList)
        systemPreferences.lastUpdateTime = Instant.now(clock)
    }

    private fun saveSelectedSystemId(value: String) {
        systemPreferences.selectedSystemId = value
    }

    /**
     * Updates the main controller state in the database.
     */
    private suspend fun updateMcuState(
        systemId: String,
        mcuState: McuState
    ) {
        // Insert main controller's state into DB
        val mcuStatus = mcuState.toString()
        // The stored rows for this systemId are deleted before the new state row is inserted.
        withContext(dispatchers.main) {
            systemStateDao.deleteBySystemId(systemId)
            systemStateDao.updateMainControllerStateName(
                systemId,
                mcuStatus
            )
            systemStateDao.insert(
                app.model.systemstate.SystemState(
                    systemId,
                    mcuStatus
                )
            )
        }
    }

    private suspend fun updatePeriodStartDate() {
        try {
            val system = getSelectedSystem()
            val systemDataAvailabilityTimeSpan = getSystemDataAvailabilityTimeSpan(
                system.systemId,
                system.timeZone.toString()
            )

            // When no data is available, the previously stored period start date is kept.
            if (null != systemDataAvailabilityTimeSpan) {
                systemPreferences.periodStartDate =
                    systemDataAvailabilityTimeSpan.periodStartDateInMilliseconds
            } else {
                Logger.error("systemDataAvailabilityTimeSpan is null")
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so the collector in init can stop; all other errors are
            // only logged.
            if (e is CancellationException) {
                throw e
            }

            Logger.error(e, "An error occurred while fetching getSystemDataAvailabilityTimeSpan")
        }
    }

    private suspend fun updateTechnicalDataSystemState(
        it: TechnicalData,
        productGeneration: ProductGeneration,
        systemId: String
    ): TechnicalData {
        // The passed object is changed in place and the same instance is returned.
        it.systemOverview.productGeneration = productGeneration

        // Home4 systems read remote state and the warranty package only under Keycloak login;
        // otherwise the mapped systemState is left as it was. The power base state is fetched only
        // for HOME_E4.
        return if (productGeneration.isHome4()) {
            if (authHandler.getLoginType() == LoginType.LoggedInWithKeycloakAuth) {
                // map status
                it.systemState = getSystemState(systemId)
                it.systemOverview.home4WarrantyPackage = getHome4WarrantyPackage(systemId)
            }

            // map power base state
            if (productGeneration == ProductGeneration.HOME_E4) {
                it.powerBase?.state = getPowerBaseState(systemId)
            }
            it
        } else {
            // map home3 state
            val mcuData = it.mcu
            val mcuState = mcuData?.mainControllerState
            // Other generations build their state from the controller fields, falling back to ""
            // for firmware, UNKNOWN severity, 0 for the GUI version and always UNKNOWN mode.
            it.systemState = SystemState(
                mcuState?.state,
                null,
                mcuData?.firmwareVersion ?: "",
                mcuState?.severity ?: Severity.UNKNOWN,
                mcuData?.guiVersion ?: 0,
                OperationalMode.UNKNOWN
            )
            it
        }
    }

    /**
     * Sets the currently selected system. Also saves the selected systems ID in the preferences.
     */
    fun setCurrentSystem(systemInfo: SystemInfo) {
        Logger.debug("--> Set current selected system: $systemInfo")
        // Only memory and the preference change here. The database isSelected flags are written by
        // saveSystems.
        currentSelectedSystemInfo = systemInfo
        saveSelectedSystemId(systemInfo.systemId)
    }

    companion object {
        /**
         * getCachedSystems turns these HTTP status codes into ServiceException.
         */
        private const val HTTP_UNAUTHORIZED = 401
        private const val HTTP_FORBIDDEN = 403
    }
}
