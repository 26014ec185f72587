/*
 * Builds the bottom sheet's view model directly, with no screen. It hands the view model a config
 * through a Bundle, as a restore would, then checks the title and the content with its link
 * coloured ci_blue. Finally a negative click should reach the dismiss callback with false and emit
 * one EmptyEvent.
 */
package com.bradefen.ui.commonDialogs.bottomSheet

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.text.style.ForegroundColorSpan
import app.base.DefaultEventProvider
import com.bradefen.R
import de.ka.jamit.arch.base.BaseViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import resources.ResourceProvider

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BottomSheetDialogTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun `the sheet shows the handed config with its link highlighted and reports the answer`() {
        val answers = mutableListOf<Boolean>()
        val config = BottomSheetDialogConfig(title = "Contact", content = "Write to service@example.org today",
            linkContent = "service@example.org", onDismissCallback = { answers += it })
        val viewModel = BottomSheetDialogViewModel(DefaultEventProvider(), ResourceProvider(context))
        // observeForever needs no lifecycle owner, so every event the view model emits is
        // collected into the list.
        val events = mutableListOf<events.Event>().also { received -> viewModel.events.observeForever { received += it } }

        // The config is serialized into a Bundle under "bottom_sheet_config", the key
        // restoreConfig is given here to read it back.
        viewModel.restoreConfig(Bundle().apply { putSerializable("bottom_sheet_config", config) })

        assertEquals("Contact", viewModel.configState.get()!!.title)
        val content = viewModel.contentState.get()!!
        assertEquals("Write to service@example.org today", content.toString())
        val highlight = content.getSpans(0, content.length, ForegroundColorSpan::class.java).single()
        // "Write to " is nine characters, so the highlighted link starts at index 9.
        assertEquals(9, content.getSpanStart(highlight))
        assertEquals(context.getColor(R.color.ci_blue), highlight.foregroundColor)

        viewModel.onNegativeClick()
        // Runs what the click posted to the main looper before the answers and events are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(false), answers)
        assertEquals(listOf<events.Event>(BaseViewModel.EmptyEvent), events)
    }
}
