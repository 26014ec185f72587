/*
 * Serves a system's abilities from the local database and refreshes them from the network only
 * when the stored copy is at least as old as the caller's timeout. getAbilities reads the
 * last-update instant from preferences. When that copy is stale, it fetches packages, maps them,
 * writes any non-empty result to the DAO with a new timestamp, and then re-reads the database.
 * Failures are returned as Result.Failure rather than thrown, except that a cancelled coroutine
 * rethrows. Additional packages pass straight through to the API, and clear resets only the
 * preferences.
 */
package app.abilities

import api.AbilitiesApiService
import app.base.DispatcherProvider
import app.energy.toErrorResult
import app.prefs.AbilityPreferences
import app.repository.AbilitiesRepository
import logging.Logger
import app.result.ApiErrorBase
import app.result.Result
import app.safecall.callAndTransform
import app.storage.AbilitiesDao
import app.system.SystemInfo
import app.utils.toResultState
import app.abilities.mapping.toAbilityList
import app.abilities.mapping.toSystemAbilities
import com.bradefen.data.api.supportedAbilities.models.AdditionalPackageDto
import io.reactivex.rxjava3.core.Single
import home.HomeFeature
import java.time.Duration
import java.time.Instant
import packages.mapping.mapPackageTypes
import kotlinx.coroutines.withContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.currentCoroutineContext

internal class AbilitiesRepositoryImpl(
    private val abilitiesDao: AbilitiesDao,
    private val abilityPreferences: AbilityPreferences,
    private val abilitiesApiService: AbilitiesApiService,
    private val coroutineDispatchers: DispatcherProvider
) : AbilitiesRepository {

    override suspend fun getAbilities(systemInfo: SystemInfo, timeout: Duration): Result<List<HomeFeature>, ApiErrorBase> =
        withContext(coroutineDispatchers.default) {
            return@withContext try {
                // Stored abilities are recent enough, skip the network call
                if (timeout > Duration.between(abilityPreferences.lastUpdate, Instant.now())) {
                    return@withContext Result.Success(getSupportedAbilities(systemInfo))
                }

                // The transform copies the mapped items here so they can be stored after the call.
                // For example, with a 1h timeout and a last update 2h ago, the freshness check
                // fails and execution reaches this point.
                val m: MutableList<HomeFeature> = mutableListOf()
                val fetchResult = callAndTransform(
                    apiCall = { abilitiesApiService.getPackages(systemInfo.systemId) },
                    transform = {
                        val items = it.mapPackageTypes()
                        m.addAll(items)
                        items
                    }
                ).toResultState()
                if (fetchResult is Result.Failure) {
                    return@withContext fetchResult
                }
                // An empty fetch leaves both rows and timestamp untouched, so the next call
                // fetches again and the answer is whatever the database already holds.
                if (m.isNotEmpty()) {
                    storeAbilities(systemInfo, m)
                }

                Result.Success(getSupportedAbilities(systemInfo))
            } catch (exception: Exception) {
                Logger.error(exception, "An exception occurred when getting abilities.")
                // Rethrows if the coroutine was cancelled
                currentCoroutineContext().ensureActive()
                Result.Failure(exception.toErrorResult())
            }
        }

    private suspend fun getSupportedAbilities(systemInfo: SystemInfo): List<HomeFeature> {
        Logger.debug("--> Get all abilities from DB")
        // A missing row gives an empty list instead of null.
        return abilitiesDao.getSystemFeatures(systemInfo.systemId)?.toAbilityList() ?: emptyList()
    }

    private suspend fun storeAbilities(systemInfo: SystemInfo, abilities: List<HomeFeature>) {
        abilitiesDao.insertSystemFeatures(abilities.toSystemAbilities(systemInfo.systemId))
        // The timestamp is set after the insert, so an insert that throws does not mark old data
        // as fresh.
        abilityPreferences.lastUpdate = Instant.now()
    }

    override fun getAdditionalPackages(systemId: String): Single<List<AdditionalPackageDto>> =
        abilitiesApiService.getAdditionalPackages(systemId)

    override fun clear() {
        abilityPreferences.clear()
    }
}
