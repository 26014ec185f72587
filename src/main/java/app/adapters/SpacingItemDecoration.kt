/*
 * Gives every item fixed margins on all sides, except that the first item loses its leading margin
 * and the last item its trailing margin along the chosen axis.
 */
package app.adapters

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(
        private val topMargin: Int = 0,
        private val bottomMargin: Int = 0,
        private val leftMargin: Int = 0,
        private val rightMargin: Int = 0,
        private val orientation: Orientation = Orientation.VERTICAL
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.top = if (parent.getChildAdapterPosition(view) == 0 && orientation != Orientation.HORIZONTAL) 0 else topMargin
        outRect.left = if (parent.getChildAdapterPosition(view) == 0 && orientation != Orientation.VERTICAL) 0 else leftMargin
        // The last item is detected against state.itemCount; for VERTICAL with 8 px top and bottom
        // margins, the first item gets 0/8, middle items 8/8 and the last item 8/0.
        outRect.right = if (parent.getChildAdapterPosition(view) == state.itemCount - 1 && orientation != Orientation.VERTICAL) 0 else rightMargin
        outRect.bottom = if (parent.getChildAdapterPosition(view) == state.itemCount - 1 && orientation != Orientation.HORIZONTAL) 0 else bottomMargin
    }

    enum class Orientation {
        VERTICAL, HORIZONTAL
    }
}
