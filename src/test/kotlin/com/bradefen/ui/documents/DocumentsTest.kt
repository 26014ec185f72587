package com.bradefen.ui.documents

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import backend.BackendStandIn
import com.bradefen.R
import com.bradefen.ui.main.MainActivity
import com.bradefen.ui.main.MainScreen
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** H1, H2, H5: the documents from the menu tab: their categories, the lists, and a document opened, sent and deleted. */
@RunWith(RobolectricTestRunner::class)
class DocumentsTest {

    companion object {
        lateinit var standIn: BackendStandIn

        @BeforeClass @JvmStatic
        fun serve() {
            standIn = MainScreen.serve(MainScreen.SYSTEM.replace("\"Alex\"", "\"Alex\", \"emailAddress\": \"alex@example.org\"") +
                """, "/v1/documents": [$TERMS], "/v1/systems/1001/documents": [$INVOICE, $PHOTO],
                "/v1/velvenor/documents/terms/content": "terms text", "DELETE /v1/velvenor/documents/photo-2": true""")
        }

        @AfterClass @JvmStatic
        fun stop() = standIn.stop()

        const val TERMS = """{"documentName": "Terms of use", "documentDescription": "", "mimeType": "application/pdf",
            "documentId": "terms", "deletable": false, "documentSizeInKilobytes": 120, "creationDate": "2024-01-15T08:00:00Z"}"""
        const val INVOICE = """{"documentName": "Invoice", "documentDescription": "", "mimeType": "application/pdf",
            "documentId": "invoice-1", "deletable": false, "documentSizeInKilobytes": 80, "creationDate": "2024-03-01T10:00:00Z"}"""
        const val PHOTO = """{"documentName": "Installation photo", "documentDescription": "", "mimeType": "image/jpeg",
            "documentId": "photo-2", "deletable": true, "documentSizeInKilobytes": 900, "creationDate": "2024-02-01T10:00:00Z"}"""
    }

    /** The view under [root] showing [text], clicked where its row or card takes the click. */
    private fun click(root: View, text: String) {
        var view: View = MainScreen.waitFor { MainScreen.textView(root, text) }
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        MainScreen.idle()
    }

    /** The menu tab's documents entry, then the category [title]. */
    private fun category(title: String): MainActivity {
        val main = MainScreen.open(standIn, "Menu home")
        MainScreen.waitFor { (main.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment).navController.currentDestination }
        main.findViewById<View>(R.id.menuFragment).performClick()
        click(main.window.decorView, "Menu docs")
        click(main.window.decorView, title)
        return main
    }

    @Test
    fun `a general document is opened from its category and downloaded from the backend for the reader`() {
        val main = category("Documents section general")
        click(main.window.decorView, "Terms of use")
        MainScreen.waitFor { standIn.received().firstOrNull { it.path() == "/v1/velvenor/documents/terms/content" } }
    }

    @Test
    fun `a personal document is sent by mail and another deleted`() {
        val decor = category("Documents section personal").window.decorView
        MainScreen.waitFor { MainScreen.textView(decor, "Installation photo") }
        // Newest first: the invoice's actions, then the photo's; only the photo may be deleted.
        // The send sheet opens once the user's address has come from the backend.
        val sheet = MainScreen.waitFor { click(decor, "Documents send mail button"); ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        click(sheet.window!!.decorView, "Documents send mail button")
        val sent = MainScreen.waitFor { standIn.received().firstOrNull { it.path() == "/v1/systems/1001/documents/send" } }
        assertEquals("invoice-1", sent.json().asJsonArray.single().asJsonObject["documentId"].asString)

        click(decor, "Documents delete document button")
        val confirm = MainScreen.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it !== sheet } }
        click(confirm.window!!.decorView, "Documents delete document button")
        MainScreen.waitFor { MainScreen.textView(decor, "Document file delete success") }
        assertEquals("/v1/velvenor/documents/photo-2", standIn.received().single { it.method() == "DELETE" }.path())
    }
}
