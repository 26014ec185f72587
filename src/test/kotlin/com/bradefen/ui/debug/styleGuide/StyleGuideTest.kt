package com.bradefen.ui.debug.styleGuide

import android.app.Application
import app.base.DefaultEventProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import resources.ResourceProvider

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StyleGuideTest {

    @Test
    fun `a text field of the style guide refuses more than five characters with its message`() {
        val viewModel = StyleGuideViewModel(DefaultEventProvider(), ResourceProvider(RuntimeEnvironment.getApplication()))
        assertFalse(viewModel.firstTextTooLong.get())

        viewModel.firstText.set("123456")
        assertTrue(viewModel.firstTextTooLong.get())
        assertEquals("Can not be longer than 5 characters.", viewModel.lengthErrorMessage)

        viewModel.firstText.set("12345")
        assertFalse(viewModel.firstTextTooLong.get())
    }
}
