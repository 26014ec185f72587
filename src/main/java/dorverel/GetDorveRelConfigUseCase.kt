/*
 * Fetches a system's DorveRel config through DorveRelApi and converts the repository result into
 * the binding Result type.
 */
package dorverel

import app.api.system.DorveRelApi
import app.binding.adapters.Result as BindingResult
import app.dorverel.DorveRelConfig
import app.result.ApiErrorBase

class GetDorveRelConfigUseCase(private val dorveRelRepository: DorveRelApi) {
    suspend operator fun invoke(systemId: String): BindingResult<DorveRelConfig, ApiErrorBase> {
        // NoContent becomes a generic error, while a Failure keeps the repository's own error.
        return when (val result = dorveRelRepository.getDorveRelConfig(systemId)) {
            is app.result.Result.Success -> BindingResult.Success(result.data)
            is app.result.Result.Failure -> BindingResult.Error(result.error)
            is app.result.Result.NoContent -> BindingResult.Error(ApiErrorBase.Generic())
        }
    }
}
