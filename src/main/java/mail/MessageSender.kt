package mail

import app.result.ApiErrorBase
import app.result.Result
import app.support2.AdditionalInfo
import app.system.SystemInfo
import app.user.UserProfile

interface MessageSender {
    /**
     * Sends a message for the given user about the given system; the outcome comes back as a Result.
     */
    suspend fun sendMessage(
        user: UserProfile,
        subject: String,
        message: String,
        systemInfo: SystemInfo,
        additionalMessageInformation: AdditionalInfo
    ): Result<Unit, ApiErrorBase>
}
