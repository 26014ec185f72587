package com.bradefen.ui.help.contactservice

import android.app.Application
import app.device.AndroidDeviceInfo
import app.support.SupportRepositoryImpl
import app.support2.AdditionalInfo
import app.support2.SendSupportRequestUseCase
import com.bradefen.ui.electricityTariffSettings.TariffsSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The contact form's request as the backend receives it: the sender from the profile, the subject,
 * the message with the system's numbers appended, and the selected system.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContactServiceTest {

    private val session = TariffsSession(
        """"/v1/user/profile": {"firstName": "Erika", "lastName": "Muster", "emailAddress": "erika@example.org", "devNumber": 42}"""
    )

    @After
    fun stop() = session.stop()

    @Test
    fun `a support request reaches the backend with its sender, subject, message and system`() {
        val user = session.users.observeUser(java.time.Duration.ZERO).blockingGet()
        val sendRequest = SendSupportRequestUseCase(
            session.systems,
            SupportRepositoryImpl(session.context, session.session.appConfig, session.apis.provideUserApi(session.proxies, session.authenticator, session.authInterceptor, session.userAgent), AndroidDeviceInfo()),
        )

        val result = session.awaitUntilDone {
            sendRequest(user, "Battery", "The battery stays at 0 %.", AdditionalInfo("Details:", "First name:", "Last name:", "Customer", "Control unit:", "Case:"))
        }

        assertEquals(SendSupportRequestUseCase.Result.Success, result)
        val sent = session.received("POST", "/v1/user/feedback").single().json().asJsonObject
        assertEquals("Erika Muster", sent["sender"].asJsonObject["name"].asString)
        assertEquals("erika@example.org", sent["sender"].asJsonObject["email"].asString)
        assertEquals("Battery", sent["subject"].asString)
        assertEquals("1001", sent["selectedSystemId"].asString)
        val message = sent["message"].asString
        assertTrue(message, message.startsWith("The battery stays at 0 %.") && "Customer: 42" in message && "Control unit: CU-1001" in message)
    }

    @Test
    fun `the subject sheet lists the active subjects and hands on the one confirmed`() {
        val sheet = SubjectBottomSheetDialogViewModel(app.base.DefaultEventProvider(), session.resources)
        val subjects = sheet.subjectsState.get()!!

        assertEquals(ContactServiceSubject.entries.count { it.isActiveByDefault }, subjects.size)
        val battery = session.resources.getString(ContactServiceSubject.BATTERY.questionRes)
        subjects.single { it.text == battery }.clickListener!!.onClick(null)
        sheet.confirmSelection()

        assertEquals(battery, sheet.selectedSubjectState.get())
    }
}
