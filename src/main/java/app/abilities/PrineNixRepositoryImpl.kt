/*
 * Reads and writes the emergency power reserve setting for an id through AbilitiesApiService. Both
 * methods switch to the provider's main dispatcher, wrap the request in callAndTransform and pass
 * the outcome to toResultState. The setter discards the response, and the getter maps it to
 * BackupSettings.
 */
package app.abilities

import api.AbilitiesApiService
import app.api.system.EmergencyPowerReserveApi
import app.prinenix.mapping.toReserveBatteryModel
import app.base.DispatcherProvider
import app.result.ApiErrorBase
import app.result.Result
import app.safecall.callAndTransform
import app.utils.toResultState
import backup.BackupSettings
import com.bradefen.data.models.abilities.prinenix.PrineNixSettingsRequest
import kotlinx.coroutines.withContext

class PrineNixRepositoryImpl(
    private val abilitiesApiService: AbilitiesApiService,
    private val appCoroutineDispatchers: DispatcherProvider
) : EmergencyPowerReserveApi {
    override suspend fun setEmergencyPowerReserve(
        id: String,
        emergencyPowerReserveInPercent: Int
    ): Result<Unit, ApiErrorBase> {
        return withContext(appCoroutineDispatchers.main) {
            // The percentage goes into PrineNixSettingsRequest unchanged and is not range-checked
            // here, so 20 is sent as 20 and 150 as 150. The transform ignores the response and
            // returns Unit, so a successful call carries no data.
            callAndTransform({
                abilitiesApiService.setEmergencyPowerReserve(
                    id,
                    PrineNixSettingsRequest(emergencyPowerReserveInPercent)
                )
            }) { Unit }.toResultState()
        }
    }

    override suspend fun getEmergencyPowerConfig(id: String): Result<BackupSettings, ApiErrorBase> {
        return withContext(appCoroutineDispatchers.main) {
            // Mapping with toReserveBatteryModel means callers get BackupSettings, not the
            // service's response type.
            callAndTransform({ abilitiesApiService.getEmergencyPowerConfig(id) }) {
                it.toReserveBatteryModel()
            }.toResultState()
        }
    }
}
