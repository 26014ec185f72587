package com.bradefen.presentation.features.help.faq

import analytics.RemoteConfigRepositoryImpl
import android.app.Application
import android.os.Looper
import app.base.DefaultDispatcherProvider
import app.di2.PreferencesModule
import app.remoteconfig2.RemoteConfigDataSource
import app.state.LocaleStateFormatter
import com.bradefen.presentation.features.help.faq.viewmodel.FaqViewModel
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import faq.usecase.GetFaqsUseCase
import java.io.File
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import preferences.FirebasePreferences
import resources.ResourceProvider

/**
 * The FAQ screen's sections come from the remote configuration, in the device's language, without
 * the sections and questions the configuration turns off.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FaqTest {

    @Test
    fun `the FAQ shows the enabled sections and questions of the remote configuration`() {
        val faqs = """{"version": 1, "faq_section": [
            {"enabled": true, "title": {"en": "Battery", "de": "Batterie"}, "faq": [
                {"enabled": true, "question": {"en": "Why is it empty?", "de": "Warum leer?"}, "answer": {"en": "It is **night**.", "de": "Es ist Nacht."}},
                {"enabled": false, "question": {"en": "Hidden?"}, "answer": {"en": "Yes."}}]},
            {"enabled": false, "title": {"en": "Old"}, "faq": [{"enabled": true, "question": {"en": "Q"}, "answer": {"en": "A"}}]}]}"""
        val config = File.createTempFile("remote-config", ".json").apply { writeText(JSONObject(mapOf("faq_list" to faqs)).toString()) }
        System.setProperty(FirebaseRemoteConfig.CONFIG_FILE_PROPERTY, config.path)
        val context = RuntimeEnvironment.getApplication()
        val dataSource = RemoteConfigDataSource()
        dataSource.checkInfoAvailability({}, {})
        shadowOf(Looper.getMainLooper()).idle()
        val remoteConfig = RemoteConfigRepositoryImpl(
            FirebasePreferences(PreferencesModule().getFirebaseSettingsPreferences(context)), DefaultDispatcherProvider(), dataSource,
        )

        val state = FaqViewModel(GetFaqsUseCase(remoteConfig, LocaleStateFormatter(ResourceProvider(context)))).state.value

        val sections = (state as FaqViewModel.UiState.Success).faqSections
        assertEquals(listOf("Battery"), sections.map { it.title })
        assertEquals(listOf("Why is it empty?" to "It is **night**."), sections.single().faqs.map { it.question to it.answer })
        System.clearProperty(FirebaseRemoteConfig.CONFIG_FILE_PROPERTY)
    }
}
