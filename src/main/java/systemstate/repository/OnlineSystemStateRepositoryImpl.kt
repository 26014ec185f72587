/*
 * Reads and writes per-system state, keyed by system id, mostly through the local DAO; only the V4
 * fetch goes to the remote proxy API. Both save methods read the current row first, then insert or
 * update depending on whether it exists. The observe methods expose DAO flows, and the V4 flow is
 * mapped to domain objects.
 */
package systemstate.repository

import app.repository.OnlineSystemStateRepository
import app.system.SystemState
import app.proxy.SystemProxyApi
import app.result.ApiErrorBase
import app.result.Result
import app.safecall.callAndTransform
import app.storage.SystemStateDao
import app.model.systemstate.SystemState as SystemStateEntity
import app.utils.toResultState
import battery.status.OnlineSystemStateMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import system.state.OnlineSystemState
import system.state.V123OnlineSystemState
import system.state.V4OnlineSystemState

class OnlineSystemStateRepositoryImpl(
    private val systemProxyService: SystemProxyApi,
    private val systemStateDao: SystemStateDao
) : OnlineSystemStateRepository {

    /**
     * Stores the text form of mcuState: it inserts a new row when none exists for systemId,
     * otherwise it updates only the main controller state name.
     */
    override suspend fun saveSystemState(
        systemId: String, mcuState: SystemState
    ) {
        val newState = mcuState.toString()
        systemStateDao.getSystemState(systemId).run {
            if (this@run == null) {
                systemStateDao.insert(SystemStateEntity(systemId, newState))
            } else {
                systemStateDao.updateMainControllerStateName(systemId, newState)
            }
        }
    }

    /**
     * distinctUntilChanged drops consecutive equal values emitted by the DAO flow.
     */
    override fun observeSystemStateExists(systemId: String): Flow<Boolean> =
        systemStateDao.observeSystemState(systemId).distinctUntilChanged()

    override suspend fun saveOnlineSystemStateAndGetPreviousState(
        systemId: String, systemStateDto: OnlineSystemState
    ): V4OnlineSystemState? {
        // Read before writing, so the value returned below is the state that this save replaces;
        // it is null on the first save for this id.
        val previousSystemState: SystemStateEntity? = systemStateDao.getSystemState(systemId)
        previousSystemState.run {
            if (this@run == null) {
                systemStateDao.insert(SystemStateEntity(systemId, systemStateDto))
            } else {
                systemStateDao.updateSystemState(SystemStateEntity(systemId, systemStateDto))
            }
        }
        // Maps the replaced row to V4 form, or returns null when no row existed before.
        return previousSystemState?.let {
            OnlineSystemStateMapper.toV4OnlineSystemState(it)
        }
    }

    override suspend fun getOnlineSystemStateForV123(systemId: String): V123OnlineSystemState? {
        return systemStateDao.getV123OnlineSystemState(systemId)?.toDomain()
    }

    override suspend fun updateV123StillOffline(systemId: String, isV123StillOffline: Boolean) {
        return systemStateDao.updateV123StillOffline(systemId, isV123StillOffline)
    }

    override suspend fun getOnlineSystemStateForV4(systemId: String): Result<OnlineSystemState, ApiErrorBase> {
        // Fetches from the proxy API rather than the DAO; the second lambda maps the response with
        // the mapper, and toResultState wraps the outcome as a Result.
        return callAndTransform({
            systemProxyService.getOnlineSystemState(systemId)
        }, { OnlineSystemStateMapper.toOnlineSystemState(it) }).toResultState()
    }

    override fun observeOnlineSystemStateForV4(systemId: String): Flow<V4OnlineSystemState> {
        return systemStateDao.observeV4OnlineSystemState(systemId).map { it.toDomain() }
    }
}
