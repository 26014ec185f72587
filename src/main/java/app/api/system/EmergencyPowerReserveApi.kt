/*
 * Suspending calls that set a system's emergency power reserve as a whole percent and read its
 * BackupSettings, with failures returned as ApiErrorBase.
 */
package app.api.system

import app.result.ApiErrorBase
import app.result.Result
import backup.BackupSettings

interface EmergencyPowerReserveApi {

    suspend fun setEmergencyPowerReserve(systemId: String, emergencyPowerReserveInPercent: Int): Result<Unit, ApiErrorBase>

    suspend fun getEmergencyPowerConfig(systemId: String): Result<BackupSettings, ApiErrorBase>
}
