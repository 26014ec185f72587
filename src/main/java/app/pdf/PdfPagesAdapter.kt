/*
 * Lists the pages of one PdfRenderer in a RecyclerView; each row's holder is given the same
 * renderer and renders its own page.
 */
package app.pdf

import android.graphics.pdf.PdfRenderer
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bradefen.R

class PdfPagesAdapter(private val renderer: PdfRenderer) :
    RecyclerView.Adapter<PdfPageViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PdfPageViewHolder {

        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_recycler_view_page, parent, false)

        return PdfPageViewHolder(itemView, renderer)
    }

    override fun getItemCount(): Int {
        // There is one row per page, so a row's position equals its page index.
        return renderer.pageCount
    }

    override fun onBindViewHolder(holder: PdfPageViewHolder, position: Int) {
        holder.bind()
    }
}
