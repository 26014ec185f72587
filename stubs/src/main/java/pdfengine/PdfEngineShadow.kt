// Stand-in for the platform's PDF engine behind PdfRenderer (pdfium, native code that Robolectric, the app's host, does not hold).
package pdfengine

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.LoadParams
import android.graphics.pdf.RenderParams
import android.os.ParcelFileDescriptor
import java.io.FileInputStream
import java.io.IOException
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * A Robolectric shadow of the engine's front, PdfProcessor, registered in the tests' robolectric.properties:
 * it opens a file as pdfium does (a "%PDF-" header within its first 1024 bytes, else an IOException), counts
 * its page objects and takes each page's size from its media box (else the one its page tree gave before it,
 * else US letter, pdfium's default). It draws no content: a rendered page stays as its caller filled the bitmap.
 */
@Implements(className = "android.graphics.pdf.PdfProcessor", isInAndroidSdk = false, minSdk = 35)
class PdfEngineShadow {
    private var pages: List<Pair<Int, Int>> = emptyList()

    @Implementation
    protected fun create(input: ParcelFileDescriptor, params: LoadParams?) {
        val text = FileInputStream(input.fileDescriptor).readBytes().toString(Charsets.ISO_8859_1)
        if (!text.take(1024).contains("%PDF-")) throw IOException("file not in PDF format or corrupted")
        var inherited = 612 to 792
        pages = text.split("endobj").mapNotNull { obj ->
            val box = Regex("""/MediaBox\s*\[\s*([\d.-]+)\s+([\d.-]+)\s+([\d.-]+)\s+([\d.-]+)""").find(obj)
                ?.groupValues?.drop(1)?.map { it.toFloat() }?.let { (x1, y1, x2, y2) -> (x2 - x1).toInt() to (y2 - y1).toInt() }
            if (Regex("""/Type\s*/Page(?![A-Za-z])""").containsMatchIn(obj)) box ?: inherited else null.also { if (box != null) inherited = box }
        }
    }

    @Implementation protected fun getNumPages(): Int = pages.size
    @Implementation protected fun getPageWidth(index: Int): Int = pages[index].first
    @Implementation protected fun getPageHeight(index: Int): Int = pages[index].second
    @Implementation protected fun retainPage(index: Int) = Unit
    @Implementation protected fun releasePage(index: Int) = Unit

    @Implementation
    protected fun renderPage(index: Int, bitmap: Bitmap, clip: Rect?, transform: Matrix?, params: RenderParams, forPrint: Boolean) = Unit
}
