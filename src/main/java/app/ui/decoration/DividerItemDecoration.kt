/*
 * Draws the divider drawable under RecyclerView children, inset marginLeft from the left edge and
 * marginRight from the right edge. With a type set, a divider appears only between two adjacent
 * items of that view type; with none, it appears between every pair.
 */
package app.ui.decoration

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView

class DividerItemDecoration(
        private val dividerDrawable: Drawable?,
        private val marginLeft: Int = 0,
        private val marginRight: Int = 0,
        private val type: Int? = null)
    : RecyclerView.ItemDecoration(){

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val childCount = parent.childCount
        if (childCount == 0) return
        val marginLeft = marginLeft
        val marginRight = parent.width - marginRight
        // Stopping before the last child keeps i + 1 valid and leaves no divider under the final
        // item, so a single child draws nothing.
        for (i in 0 until childCount - 1) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val top = child.bottom + params.bottomMargin
            // A null drawable gives zero height and nothing is drawn.
            val bottom = top + (dividerDrawable?.intrinsicHeight ?: 0)
            val currentViewType = parent.getChildViewHolder(child).itemViewType
            val nextItemViewType = parent.getChildViewHolder(parent.getChildAt(i + 1)).itemViewType
            // Without a view type every divider is drawn, otherwise only between items of that type
            if ((currentViewType == type && nextItemViewType == type)
                || type == null) {
                dividerDrawable?.setBounds(marginLeft, top, marginRight, bottom)
                dividerDrawable?.draw(c)
            }
        }
    }
}
