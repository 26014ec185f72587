package com.bradefen.ui.documents

import android.Manifest
import android.app.Dialog
import android.app.NotificationManager
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import backend.BackendStandIn
import com.google.gson.JsonObject
import com.bradefen.R
import com.bradefen.ui.commons.pdfReader.items.PdfReaderRecyclerView
import com.bradefen.ui.main.MainActivity
import com.bradefen.ui.main.MainScreen
import java.io.File
import java.util.Base64
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The documents from the menu tab: their categories, the lists, a document opened in the reader,
 * sent, deleted and downloaded in the background, and the weekly statistics of the own and the exchanged system
 * requested by mail. A goodwill-payment document opened in the reader from its screen, which nothing in the
 * program opens (no category, action or link names its destination), so the test takes the main screen there by its id.
 */
@RunWith(RobolectricTestRunner::class)
class DocumentsTest {

    /**
     * Shared by every test in the class, so received() also holds earlier tests' requests; lookups
     * therefore match a path only one test sends, or the one DELETE.
     */
    companion object {
        lateinit var standIn: BackendStandIn

        @BeforeClass @JvmStatic
        fun serve() {
            // The user resource gains an email address by text replacement, which the send sheet
            // needs. Keys with a method prefix serve that method. Binary content goes as a data
            // URL built by pdf(). The technical data names exchanged system 901, whose statistics
            // path follows.
            standIn = MainScreen.serve(MainScreen.SYSTEM.replace("\"Alex\"", "\"Alex\", \"emailAddress\": \"alex@example.org\"") +
                """, "/v1/documents": [$TERMS], "/v1/systems/1001/documents": [$INVOICE, $PHOTO],
                "/v1/velvenor/documents/terms/content": "${pdf(TERMS_PDF)}", "DELETE /v1/velvenor/documents/photo-2": true,
                "/v1/documents/invoice-1/content": "Invoice 2024\nTotal: 120 €",
                "/v1/systems/1001/goodwill-payments/documents": {"data": [{"type": "goodwill-payment-document", "id": "goodwill-3",
                    "attributes": {"hash": "h3", "month": 3, "year": 2024, "dev-number": "4711", "has-data": true}}]},
                "/v1/goodwill-payments/documents/goodwill-3/content": "${pdf(TERMS_PDF)}",
                "/v1/systems/1001/technical-data": {"systemOverview": {"systemId": 1001, "productName": "Home 4",
                    "installationDateTime": null, "hid": null, "exchangedSystemId": 901}},
                "/v1/systems/1001/statistics/availability": [{"year": 2024, "months": [{"month": 3, "weeks": [$WEEK_10]}]}],
                "/v1/systems/1001/exchanged/901/statistics/availability": [{"year": 2022, "months": [{"month": 1, "weeks": [$WEEK_2]}]}]""")
        }

        @AfterClass @JvmStatic
        fun stop() = standIn.stop()

        /**
         * Served only under the general documents and not deletable, so its row offers no delete
         * action.
         */
        const val TERMS = """{"documentName": "Terms of use", "documentDescription": "", "mimeType": "application/pdf",
            "documentId": "terms", "deletable": false, "documentSizeInKilobytes": 120, "creationDate": "2024-01-15T08:00:00Z"}"""
        /** A PDF file of two pages. */
        val TERMS_PDF = DocumentsTest::class.java.getResourceAsStream("/documents/two-pages.pdf")!!.readBytes()

        /** A binary file as the stand-in's data gives it: a data URL. */
        fun pdf(bytes: ByteArray) = "data:application/pdf;base64," + Base64.getEncoder().encodeToString(bytes)
        /**
         * Its creation date is later than the photo's, so it is listed first. Its plain-text
         * content is what the background download test reads back.
         */
        const val INVOICE = """{"documentName": "Invoice", "documentDescription": "", "mimeType": "application/pdf",
            "documentId": "invoice-1", "deletable": false, "documentSizeInKilobytes": 80, "creationDate": "2024-03-01T10:00:00Z"}"""
        /**
         * The only deletable document, and the only one with a DELETE resource, which answers
         * true.
         */
        const val PHOTO = """{"documentName": "Installation photo", "documentDescription": "", "mimeType": "image/jpeg",
            "documentId": "photo-2", "deletable": true, "documentSizeInKilobytes": 900, "creationDate": "2024-02-01T10:00:00Z"}"""
        /**
         * The own system's week: its start and end are shown joined by " - ", and its number is
         * sent as calendarWeekNumber.
         */
        const val WEEK_10 = """{"week": 10, "weekStart": "2024-03-04", "weekEnd": "2024-03-10"}"""
        /**
         * The exchanged system's week, served under system 901's statistics path.
         */
        const val WEEK_2 = """{"week": 2, "weekStart": "2022-01-10", "weekEnd": "2022-01-16"}"""
    }

    /** The view under [root] showing [text], clicked where its row or card takes the click. */
    private fun click(root: View, text: String) {
        // Waits until a TextView with exactly this text exists under root.
        var view: View = MainScreen.waitFor { MainScreen.textView(root, text) }
        // Climbs to the first ancestor with a click listener. If none has one, the cast fails once
        // the parent is no longer a View.
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        // Runs pending main-looper work, so the click's navigation and dialogs exist before the
        // next lookup.
        MainScreen.idle()
    }

    /** The menu tab's documents entry, then the category [title]. */
    private fun category(title: String): MainActivity {
        val main = MainScreen.open(standIn, "Menu home")
        // Waits until the nav host's controller has a destination, so the graph is in place before
        // the menu tab is clicked.
        MainScreen.waitFor { (main.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment).navController.currentDestination }
        main.findViewById<View>(R.id.menuFragment).performClick()
        click(main.window.decorView, "Menu docs")
        click(main.window.decorView, title)
        return main
    }

    /** The first row's send action under [decor] and the send sheet it opens (once the user's address has come from the backend). */
    private fun sendSheet(decor: View): Dialog = MainScreen.waitFor {
        // The click sits inside the waited block, so each try clicks the first row's send button
        // again until the sheet shows.
        click(decor, "Documents send mail button")
        // The sheet's button bears the same label as the row's, so only a showing dialog whose own
        // view tree holds it is accepted, the newest first.
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && MainScreen.textView(it.window!!.decorView, "Documents send mail button") != null }
    }

    @Test
    fun `a general document is opened from its category, downloaded from the backend and shown with its title in the reader`() {
        val main = category("Documents section general")
        click(main.window.decorView, "Terms of use")
        // Checks that the content came from the general documents' content path and not the
        // per-system one.
        MainScreen.waitFor { standIn.received().firstOrNull { it.path() == "/v1/velvenor/documents/terms/content" } }
        val reader = reader(main, "Terms of use")
        assertNotNull(reader.getChildAt(0).findViewById<ImageView>(R.id.image_view_pdf_page).drawable)
        // The cached copy must equal the PDF byte for byte, so the data URL's base64 payload was
        // decoded before writing.
        assertArrayEquals(TERMS_PDF, main.cacheDir.listFiles()!!.single { it.name.startsWith("temporaryDocument") }.readBytes())
    }

    @Test
    fun `a goodwill-payment document is opened from its screen, loaded through the goodwill-payment call and shown in the reader`() {
        val main = MainScreen.open(standIn, "Menu home")
        // Reading navController can throw before the host fragment is ready, so a failure counts
        // as not yet and is retried.
        MainScreen.waitFor { runCatching { main.navController.currentDestination }.getOrNull() }
        main.navController.navigate(R.id.goodwillPaymentDocumentsFragment)
        // The screen names a document by its date, as its date format gives it: the year.
        click(main.window.decorView, "2024")
        // The goodwill document loads through its own content path, not through the general
        // documents' one.
        MainScreen.waitFor { standIn.received().firstOrNull { it.path() == "/v1/goodwill-payments/documents/goodwill-3/content" } }
        reader(main, "2024")
    }

    /** The reader once it shows [title] in the toolbar (the list is gone) and the two pages of the PDF it was served. */
    private fun reader(main: MainActivity, title: String): PdfReaderRecyclerView {
        // Waits until navigation reaches the open-document destination.
        MainScreen.waitFor { main.navController.currentDestination?.takeIf { it.id == R.id.openDocumentFragment } }
        // The title must appear exactly once: a list row still showing the same text would make
        // the list longer than one.
        assertEquals(listOf(title), MainScreen.waitFor { MainScreen.texts(main.window.decorView).filter { it == title }.takeIf { it.isNotEmpty() } })
        // Waits for the recycler to lay out at least one page.
        val reader = MainScreen.waitTimed { reader(main.window.decorView)?.takeIf { it.childCount > 0 } }
        // Two items, one per page of the two-page PDF served.
        assertEquals(2, reader.adapter!!.itemCount)
        return reader
    }

    /**
     * Depth-first over the view tree in child order; returns the first reader found, or null if
     * none.
     */
    private fun reader(view: View): PdfReaderRecyclerView? = when (view) {
        is PdfReaderRecyclerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { reader(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun `a personal document is sent by mail and another deleted`() {
        val decor = category("Documents section personal").window.decorView
        // Waits for the last row, so both rows and their actions exist before clicking.
        MainScreen.waitFor { MainScreen.textView(decor, "Installation photo") }
        // Newest first: the invoice's actions, then the photo's; only the photo may be deleted.
        val sheet = sendSheet(decor)
        click(sheet.window!!.decorView, "Documents send mail button")
        // The sheet's button sends the document: the body is a JSON array of one object, whose id
        // must be the first row's, the invoice.
        val sent = MainScreen.waitFor { standIn.received().firstOrNull { it.path() == "/v1/systems/1001/documents/send" } }
        assertEquals("invoice-1", sent.json().asJsonArray.single().asJsonObject["documentId"].asString)

        // Only the photo's row has a delete button, since it alone is deletable.
        click(decor, "Documents delete document button")
        // The confirmation is the newest showing dialog other than the send sheet, compared by
        // identity.
        val confirm = MainScreen.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it !== sheet } }
        click(confirm.window!!.decorView, "Documents delete document button")
        assertEquals("/v1/velvenor/documents/photo-2", MainScreen.waitFor { standIn.received().singleOrNull { it.method() == "DELETE" } }.path())
    }

    @Test
    fun `a personal document's row shows its date, type and size`() {
        val decor = category("Documents section personal").window.decorView
        MainScreen.waitFor { MainScreen.textView(decor, "Invoice") }
        // The row joins the creation day, the MIME type's part before the slash in capitals and
        // the size with two decimals. Size 80 gives "80.00 KB", and application/pdf gives
        // "APPLICATION".
        assertTrue(MainScreen.texts(decor).toString(), MainScreen.texts(decor).contains("01.03.2024 - APPLICATION 80.00 KB"))
    }

    @Test
    fun `a personal document is downloaded in the background among the downloads, its progress shown by size, with a notification`() {
        // Registers Downloads under the media store's authority, so the app's inserts and writes
        // land in its files map.
        val downloads = Robolectric.setupContentProvider(Downloads::class.java, MediaStore.AUTHORITY)
        val app = RuntimeEnvironment.getApplication()
        // Without this permission the notification checked below could not be posted.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        MainScreen.online()
        val decor = category("Documents section personal").window.decorView
        MainScreen.waitFor { MainScreen.textView(decor, "Installation photo") }
        // The first row's Open, which is the invoice's.
        click(decor, "Open")

        // Waits until the written file has content, not only until its entry exists.
        MainScreen.waitFor { downloads.files["Invoice"]?.takeIf { it.length() > 0 } }
        assertEquals("Invoice 2024\nTotal: 120 €", downloads.files.getValue("Invoice").readText())
        // Exactly one progress dialog must exist. Its text holds a count, then a size with one of
        // three units.
        val progress = ShadowDialog.getShownDialogs().filterIsInstance<ui.dialogs.ProgressDialog>().single().findViewById<TextView>(R.id.progress_text)
        assertTrue(progress.text.toString(), Regex("Progress dialog subtitle: \\d+, [\\d.,]+, (bytes|KB|MB)").matches(progress.text))
        val notification = MainScreen.waitFor { shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.lastOrNull() }
        // The last notification's big text is the downloaded document's name.
        assertEquals("Invoice", notification.extras.getCharSequence("android.bigText").toString())
    }

    /** The statistics [category]'s week [shown] sent by its row's action: what the stand-in received on [path]. */
    private fun sendWeek(category: String, shown: String, path: String): JsonObject {
        val decor = category(category).window.decorView
        MainScreen.waitFor { MainScreen.textView(decor, shown) }
        click(sendSheet(decor).window!!.decorView, "Documents send mail button")
        // The request body is a JSON array holding the one requested week.
        return MainScreen.waitFor { standIn.received().firstOrNull { it.path() == path } }.json().asJsonArray.single().asJsonObject
    }

    @Test
    fun `a week of the own system's statistics is requested by mail`() {
        // Week 10 and its year come from WEEK_10 and the year entry around it; asString reads the
        // JSON numbers as text.
        val week = sendWeek("Documents statistical section title", "2024-03-04 - 2024-03-10", "/v1/systems/1001/statistics/send")
        assertEquals("10", week["calendarWeekNumber"].asString)
        assertEquals("2024", week["year"].asString)
    }

    @Test
    fun `a week of the exchanged system's statistics is requested by mail`() {
        // The path carries the exchanged system id 901, taken from the technical data.
        val week = sendWeek("Documents statistical exchanged system section title", "2022-01-10 - 2022-01-16", "/v1/systems/1001/exchanged/901/statistics/send")
        assertEquals("2022", week["year"].asString)
    }

    /** The device's downloads collection (the media store), keeping each inserted file under its display name. */
    class Downloads : ContentProvider() {
        /**
         * Keyed by display name: a second insert with the same name replaces the first entry.
         */
        val files = mutableMapOf<String, File>()
        /**
         * Maps each URI returned by insert to its file, for openFile.
         */
        private val byUri = mutableMapOf<Uri, File>()

        override fun onCreate() = true

        override fun insert(uri: Uri, values: ContentValues?): Uri {
            val file = File.createTempFile("download", null)
            files[values!!.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)] = file
            // The new id is the map's size before adding, so inserts get 0, 1, 2… and ids stay
            // unique because delete removes nothing.
            return ContentUris.withAppendedId(uri, byUri.size.toLong()).also { byUri[it] = file }
        }

        /**
         * An unknown URI throws, since getValue finds no file for it.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(byUri.getValue(uri), ParcelFileDescriptor.parseMode(mode))

        /**
         * Stubs: update reports one changed row, query returns no cursor, delete removes nothing,
         * and getType gives no type.
         */
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 1
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?) = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
        override fun getType(uri: Uri): String? = null
    }
}
