package documents.statistical.usecase

import app.repository.SystemRepository
import app.result.Result as ApiResult
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import logging.Logger

class HasExchangedSystemIdUseCase(
    private val systemRepository: SystemRepository,
) {
    /**
     * True only when the selected system's controller reports an exchanged system. Failure, no
     * content and any exception all give false.
     */
    suspend operator fun invoke(): Boolean =
        try {
            val systemInfo = systemRepository.getSelectedSystem()
            with(systemRepository.getController(systemInfo.controlUnitNumber)) {
                when (this) {
                    is ApiResult.Success -> data.systemOverview.exchangedSystemId != null
                    is ApiResult.Failure -> false
                    ApiResult.NoContent -> false
                }
            }
        } catch (ex: Exception) {
            Logger.d(ex)
            // Cancellation still propagates instead of turning into false.
            coroutineContext.ensureActive()
            false
        }
}
