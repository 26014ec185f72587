/*
 * Reads the selected system's country code, falling back to CountryCode.UNKNOWN when the lookup
 * throws.
 */
package app.init

import app.repository.SystemRepository
import app.system.CountryCode
import kotlinx.coroutines.ensureActive
import timber.log.Timber
import kotlin.coroutines.coroutineContext

class GetCountryCodeUseCase(
    private val systemRepository: SystemRepository,
) {

    suspend operator fun invoke(): CountryCode {
        return try {
            systemRepository.getSelectedSystem().countryCode
        } catch (e: Exception) {
            Timber.d(e)
            // Lets cancellation propagate rather than turning it into UNKNOWN.
            coroutineContext.ensureActive()
            CountryCode.UNKNOWN
        }
    }

}
