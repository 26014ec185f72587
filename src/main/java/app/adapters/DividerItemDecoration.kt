/*
 * Draws the drawable as a horizontal divider under each visible child except the last, spanning
 * the parent's width minus both side margins; a null drawable draws nothing.
 */
package app.adapters

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView

open class DividerItemDecoration(private val dividerDrawable: Drawable?, private val marginLeft: Int = 0, private val marginRight: Int = 0) : RecyclerView.ItemDecoration() {

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = marginLeft
        val right = parent.width - marginRight

        val childCount = parent.childCount
        // The loop stops one short of childCount, so no divider follows the last visible row; with
        // zero or one child nothing is drawn.
        for (i in 0 until childCount - 1) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val top = child.bottom + params.bottomMargin
            val bottom = top + (dividerDrawable?.intrinsicHeight ?: 0)

            dividerDrawable?.setBounds(left, top, right, bottom)

            dividerDrawable?.draw(c)
        }
    }

}
