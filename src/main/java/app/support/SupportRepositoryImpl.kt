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
import app.utils.screenHeightDp
import app.utils.screenWidthDp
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

    override suspend fun sendSupportRequest(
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

        // The response body is discarded; success maps to Unit.
        return callAndTransform(
            apiRequest = { authorizedUserProxyApiService.sendSupportRequest(request) },
            transform = {}
        ).toResultState()
    }


    /**
     * Only the devNumber label gets a colon appended here; the other labels must carry their own
     * separator if one is wanted.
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


    private fun buildDevice(): SupportDevice =
        SupportDevice(
            version = appConfig.versionName,
            date = String.format("%s %s", buildProvider.dayLabel, buildProvider.monthLabel),
            calendar = buildProvider.weekLabel,
            locale = Locale.getDefault().toString(),
            screen = SupportScreen(
                height = screenHeightDp(context),
                widthScreen = screenWidthDp(context)
            )
        )


    private fun buildRequest(
        user: UserProfile,
        subject: String,
        message: String,
        systemInfo: SystemInfo,
        additionalMessageInformation: AdditionalInfo
    ): SupportRequestDto =
        SupportRequestDto(
            sender = SupportSender(
                nameSender = "${user.firstName} ${user.lastName}",
                emailSender = user.emailAddress
            ),
            subject = subject,
            message = buildMessage(
                message = message,
                systemInfo = systemInfo,
                user = user,
                additionalMessageInformation = additionalMessageInformation
            ),
            systemId = systemInfo.systemId,
            device = buildDevice(),
            dateTime = LocalDateTime.now().toString()
        )

}
