/*
 * Loads the features of the selected system through the abilities repository and turns the
 * repository result into an AbilitiesResult. On success it removes SG_READY when the system's
 * isBriteNiaDisabled setting is set.
 */
package app.domain.abilities

import app.repository.AbilitiesRepository
import app.analytics2.AppConfig as RemoteConfigRepository
import app.repository.SystemRepository
import app.result.ApiErrorBase
import app.result.Result
import home.HomeFeature
import java.time.Duration

class GetAbilitiesUseCase(
    private val systemRepository: SystemRepository,
    private val abilitiesRepository: AbilitiesRepository,
    private val remoteConfigRepository: RemoteConfigRepository
) {

    suspend operator fun invoke(forceRefresh: Boolean = false): AbilitiesResult {

        // A forced refresh passes a zero TTL to the repository instead of the remote-configured
        // update interval.
        val ttl = if (forceRefresh) Duration.ZERO else remoteConfigRepository.updateCheckInterval
        val system = systemRepository.getSelectedSystem()
        val isBriteNiaDisabled = system.settings.isBriteNiaDisabled

        val result = abilitiesRepository.getAbilities(system, ttl)

        // NoContent is reported as a generic failure rather than as an empty success.
        return when (result) {
            is Result.Failure -> AbilitiesResult.Failure(result.error)
            is Result.NoContent -> AbilitiesResult.Failure(ApiErrorBase.Generic())

            is Result.Success -> {
                // Only SG_READY is dropped, and only when the flag is set; for example, [SG_READY,
                // OPEN_API] with the flag true becomes [OPEN_API].
                val filteredFeatures = result.data.filterNot { feature ->
                    feature == HomeFeature.SG_READY && isBriteNiaDisabled
                }
                AbilitiesResult.Success(filteredFeatures)
            }
        }
    }
}
