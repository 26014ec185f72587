/*
 * Sends a support request for a user through the user API service and reports the outcome as a
 * Result. sendMessage first builds a SupportRequestDto from these parts: the sender's name and
 * email, the subject, a message body with labelled user and system details appended, the selected
 * system id, device data and the current local time. It then runs the API call through
 * callAndTransform, whose transform turns success into Unit.
 */
package app.support

import android.content.Context
import com.bradefen.data.api.user.UserApiService
import app.binding.adapters.TimeLabelProvider
import app.di.AppConfig
import app.result.ApiErrorBase
import app.result.Result
import app.safecall.callAndTransform
import app.support2.AdditionalInfo
import app.system.SystemInfo
import app.user.UserProfile
import app.utils.screenHeight
import app.utils.screenWidth
import app.utils.toResultState
import com.bradefen.data.models.user.SupportDevice
import com.bradefen.data.models.user.SupportRequestDto
import com.bradefen.data.models.user.SupportScreen
import com.bradefen.data.models.user.SupportSender
import java.time.LocalDateTime
import java.util.Locale
import mail.MessageSender

class SupportRepositoryImpl(
    private val context: Context,
    private val appConfig: AppConfig,
    private val authorizedUserProxyApiService: UserApiService,
    private val buildProvider: TimeLabelProvider
) : MessageSender {

    override suspend fun sendMessage(
        user: UserProfile,
        subject: String,
        message: String,
        systemInfo: SystemInfo,
        additionalMessageInformation: AdditionalInfo
    ): Result<Unit, ApiErrorBase> {

        val request = buildRequest(
            user = user,
            subject = subject,
            message = message,
            systemInfo = systemInfo,
            additionalMessageInformation = additionalMessageInformation
        )

        // The empty transform discards the response, so a success carries no data, and
        // toResultState converts the outcome into the Result type returned here.
        return callAndTransform(
            apiCall = { authorizedUserProxyApiService.sendSupportRequest(request) },
            transform = {}
        ).toResultState()
    }


    /**
     * Appends one labelled line per detail after the user's text, and the intro line begins with a
     * space after its newline. Only the devNumber line puts a colon after its label. For example,
     * devNumberLabel "Dev" with devNumber 42 gives "Dev: 42", while caseNumberLabel "Case" with
     * caseNumber 7 gives "Case 7".
     */
    private fun buildMessage(
        message: String,
        systemInfo: SystemInfo,
        user: UserProfile,
        additionalMessageInformation: AdditionalInfo
    ) = "$message\n ${additionalMessageInformation.introText}" +
            "\n${additionalMessageInformation.firstNameLabel} ${user.firstName}" +
            "\n${additionalMessageInformation.lastNameLabel} ${user.lastName}" +
            "\n${additionalMessageInformation.devNumberLabel}: ${user.devNumber}" +
            "\n${additionalMessageInformation.controlUnitNumberLabel} ${systemInfo.controlUnitNumber}" +
            "\n${additionalMessageInformation.caseNumberLabel} ${systemInfo.caseNumber}"


    /**
     * The device field joins dayLabel and monthLabel with a space, and osVersion takes weekLabel.
     * Locale comes from the JVM default locale, and the screen size is read from the context on
     * every call.
     */
    private fun buildDevice(): SupportDevice =
        SupportDevice(
            appVersion = appConfig.versionName,
            device = String.format("%s %s", buildProvider.dayLabel, buildProvider.monthLabel),
            osVersion = buildProvider.weekLabel,
            locale = Locale.getDefault().toString(),
            screen = SupportScreen(
                height = context.screenHeight,
                width = context.screenWidth
            )
        )


    /**
     * The sender name is first and last name joined by a space. The timestamp is LocalDateTime's
     * ISO-8601 text, with no zone or offset.
     */
    private fun buildRequest(
        user: UserProfile,
        subject: String,
        message: String,
        systemInfo: SystemInfo,
        additionalMessageInformation: AdditionalInfo
    ): SupportRequestDto =
        SupportRequestDto(
            sender = SupportSender(
                name = "${user.firstName} ${user.lastName}",
                email = user.emailAddress
            ),
            subject = subject,
            message = buildMessage(
                message = message,
                systemInfo = systemInfo,
                user = user,
                additionalMessageInformation = additionalMessageInformation
            ),
            selectedSystemId = systemInfo.systemId,
            deviceData = buildDevice(),
            timestamp = LocalDateTime.now().toString()
        )

}
