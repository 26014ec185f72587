package com.bradefen.ui.dataprivacy.dialog

import android.app.Application
import android.content.Context
import app.base.DefaultEventProvider
import app.config.AppConfigFactory
import app.di2.PreferencesModule
import app.prefs.AppPreferences
import app.settings.data.AppSettingsRepository
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import resources.ResourceProvider

/** B4: the data-privacy consent given on first start is kept for the next start. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataPrivacyDialogTest {

    private val context = RuntimeEnvironment.getApplication()

    /** The settings as the app builds them at a start, over the same stored preferences. */
    private fun settings() = AppSettingsRepository(
        AppConfigFactory().createAppConfig(context),
        AppPreferences(
            PreferencesModule().getSettingsPreferences(context),
            context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE),
        ),
    )

    @Test
    fun `the accepted consent is kept`() {
        assertFalse(settings().isTermsAccepted())

        DataPrivacyDialogViewModel(DefaultEventProvider(), ResourceProvider(context), settings()).acceptPrivacy()

        assertTrue(settings().isTermsAccepted())
    }
}
