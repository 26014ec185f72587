package com.bradefen.ui.dataprivacy

import android.app.Application
import app.base.DefaultEventProvider
import app.fragment.WebViewModel
import com.bradefen.R
import com.bradefen.ui.imprint.ImprintViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import resources.ResourceProvider

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LegalPagesTest {

    private val context = RuntimeEnvironment.getApplication()

    /** The page a web view model loads, read from the app's assets the way the web view reads it. */
    private fun page(viewModel: WebViewModel): String =
        context.assets.open(viewModel.url.removePrefix("file:android_asset/")).bufferedReader().readText()

    @Test
    fun `data protection and imprint show the app's own pages in the device language`() {
        val dataPrivacy = DataPrivacyViewModel(DefaultEventProvider(), ResourceProvider(context))
        assertEquals(context.getString(R.string.data_privacy), dataPrivacy.title)
        assertEquals("file:android_asset/velvenor/dataPrivacy/en-GB/dataPrivacy.html", dataPrivacy.url)
        assertTrue(page(dataPrivacy).contains("<h1>Data protection</h1>"))

        val imprint = ImprintViewModel(DefaultEventProvider(), ResourceProvider(context))
        assertEquals(context.getString(R.string.dialog_imprint_title), imprint.title)
        assertTrue(page(imprint).contains("<h1>Imprint</h1>"))
    }
}
