/*
 * Feeds the selected system's id into the repository's additional-packages Single.
 */
package app.domain.abilities

import app.repository.AbilitiesRepository
import app.repository.SystemRepository
import com.bradefen.data.api.supportedAbilities.models.AdditionalPackageDto
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle

/**
 * The additional packages of the selected system.
 */
class GetAdditionalPackagesUseCase(
    private val systemRepository: SystemRepository,
    private val abilitiesRepository: AbilitiesRepository
) {
    /**
     * rxSingle runs the suspend lookup of the selected system only on subscription. If that lookup
     * fails, the Single ends with the error before any packages are requested.
     */
    operator fun invoke(): Single<List<AdditionalPackageDto>> =
        rxSingle { systemRepository.getSelectedSystem().systemId }
            .flatMap(abilitiesRepository::getAdditionalPackages)
}
