package app.repository

import app.result.ApiErrorBase
import app.result.Result
import app.system.SystemInfo
import com.bradefen.data.api.supportedAbilities.models.AdditionalPackageDto
import io.reactivex.rxjava3.core.Single
import home.HomeFeature
import java.time.Duration

/**
 * The features (abilities) each system has, fetched from the backend and kept for a while.
 */
interface AbilitiesRepository {
    /**
     * Stored abilities younger than [timeout] are returned without a fetch.
     */
    suspend fun getAbilities(systemInfo: SystemInfo, timeout: Duration): Result<List<HomeFeature>, ApiErrorBase>

    /**
     * The packages booked for the system [systemId] on top of its abilities, as the backend lists them.
     */
    fun getAdditionalPackages(systemId: String): Single<List<AdditionalPackageDto>>

    fun clear()
}
