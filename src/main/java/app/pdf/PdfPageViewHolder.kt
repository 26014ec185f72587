package app.pdf

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bradefen.R

class PdfPageViewHolder(
    itemView: View,
    private val renderer: PdfRenderer
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Creates a white bitmap with the page's aspect ratio for the given width.
     *
     * @param pdfPage The PDF page whose size is used.
     * @param bitmapWidth The width of the bitmap in pixels.
     */
    private fun renderPage(pdfPage: PdfRenderer.Page, bitmapWidth: Int): Bitmap {
        // Scales the height to keep the page's aspect ratio, truncating: width 1080 on a 612x792
        // page gives 1397.
        val bitmapHeight = (bitmapWidth.toFloat() / pdfPage.width * pdfPage.height).toInt()

        val bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(bitmap)
        // Fills the bitmap with white first, so any transparent page areas show white once the
        // page is drawn over it.
        canvas.drawColor(Color.WHITE)
        canvas.drawBitmap(bitmap, 0F, 0F, null)

        return bitmap
    }

    /**
     * Binds the PDF page to the ViewHolder's ImageView.
     * Opens the specific PDF page and renders it into a Bitmap.
     */
    fun bind() {

        // The page index equals the adapter position, one page per item.
        val pagePosition = bindingAdapterPosition

        val imagePage = itemView.findViewById<ImageView>(
            R.id.image_view_pdf_page
        )

        // use closes the page again, which PdfRenderer requires before another page can be opened.
        val bitmap = renderer.openPage(pagePosition).use { pdfPage ->

            val renderWidth = imagePage.context.applicationContext
                .resources
                .displayMetrics
                .widthPixels

            renderPage(pdfPage, renderWidth).also { bitmap ->
                pdfPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
            }
        }

        imagePage.setImageBitmap(bitmap)
    }
}
