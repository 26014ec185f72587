/*
 * Sends a DorveRel config update for a system through DorveRelApi and converts the reply into the
 * binding Result, giving the updated config on success.
 */
package dorverel

import app.api.system.DorveRelApi
import app.binding.adapters.Result as BindingResult
import app.dorverel.DorveRelConfig
import app.dorverel.DorveRelUpdateConfig
import app.result.ApiErrorBase

class UpdateDorveRelConfigUseCase(private val dorveRelRepository: DorveRelApi) {
    suspend operator fun invoke(
        systemId: String,
        dorveRelUpdateConfig: DorveRelUpdateConfig
    ): BindingResult<DorveRelConfig, ApiErrorBase> {
        // Both NoContent and Failure become ApiErrorBase.Generic, so the repository's own error
        // detail is not passed on.
        return when (val result = dorveRelRepository.updateDorveRelConfig(systemId, dorveRelUpdateConfig)) {
            is app.result.Result.Success -> BindingResult.Success(result.data)
            is app.result.Result.NoContent -> BindingResult.Error(ApiErrorBase.Generic())
            is app.result.Result.Failure -> BindingResult.Error(ApiErrorBase.Generic())
        }
    }
}
