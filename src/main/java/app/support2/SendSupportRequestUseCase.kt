/*
 * Sends a support message for a user with the currently selected system attached. The send result
 * is reduced to Success or Failure with an ApiErrorBase, and cancellation is rethrown rather than
 * reported.
 */
package app.support2

import app.energy.toErrorResult
import app.repository.SystemRepository
import app.result.ApiErrorBase
import app.result.Result as ApiResult
import app.user.UserProfile
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import mail.MessageSender

class SendSupportRequestUseCase(
    private val systemRepository: SystemRepository,
    private val supportRepository: MessageSender
) {
    /**
     * Success carries no data. Failure carries the ApiErrorBase from the send result or from a
     * caught exception.
     */
    sealed interface Result {
        data object Success : Result
        data class Failure(val error: ApiErrorBase) : Result
    }

    suspend operator fun invoke(
        user: UserProfile,
        subject: String,
        message: String,
        additionalMessageInformation: AdditionalInfo,
    ): Result {
        return try {
            val systemInfo = systemRepository.getSelectedSystem()

            when (val result = supportRepository.sendMessage(user, subject, message, systemInfo, additionalMessageInformation)) {
                is ApiResult.Success -> Result.Success
                is ApiResult.Failure -> Result.Failure(result.error)
                // NoContent is reported as a failure with a generic error.
                ApiResult.NoContent -> Result.Failure(ApiErrorBase.Generic())
            }
        } catch (e: Exception) {
            // Rethrows if the coroutine was cancelled instead of reporting a failure
            coroutineContext.ensureActive()
            // Any other exception, including one thrown by getSelectedSystem, is converted to an
            // error through toErrorResult.
            Result.Failure(e.toErrorResult())
        }
    }
}
