package app.privorio.usecase

import app.result.ApiErrorBase
import com.bradefen.domain.model.privorio.Privorio

/**
 * Either an API error or a privorio.
 */
sealed class SolarChargingResult {
    class Error(val commonError: ApiErrorBase): SolarChargingResult()
    class Success(val privorio: Privorio): SolarChargingResult()
}
