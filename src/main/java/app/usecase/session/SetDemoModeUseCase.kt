/*
 * Checks the provider before switching and maps its failure to an API error; otherwise stops the
 * demo-mode switch and reports success.
 */
package app.usecase.session

import app.binding.adapters.Result
import callback.Provider
import control.Switch
import app.energy.toErrorResult
import app.result.ApiErrorBase

class SetDemoModeUseCase(
    private val demoModeRepository: Switch,
    private val localStorage: Provider,
) {

    fun setDemoMode(isSwitch: Boolean): Result<Unit, ApiErrorBase> {
        // The provider is queried only when isSwitch is true; a false argument goes straight to
        // stop.
        if (isSwitch) {
            val localStorageResult = localStorage.get()
            if (localStorageResult.isFailure) {
                // Fall back to a generic error when the failure cannot be mapped
                val error = localStorageResult.exceptionOrNull()?.toErrorResult()
                    ?: ApiErrorBase.Generic()
                return Result.Error(error)
            }
        }
        demoModeRepository.stop()
        return Result.Success(Unit)
    }
}
