/*
 * Computes each grid cell's offsets so all spanCount columns share spacing evenly, either with
 * gutters on the outer edges and above the first row, or with spacing only between cells.
 */
package app.adapters

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(
        private val spanCount: Int,
        private val spacingHorizontal: Int,
        private val spacingVertical: Int,
        private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view) // item position
        // The column comes from position modulo spanCount, which assumes every item takes exactly
        // one span.
        val column = position % spanCount // item column

        if (includeEdge) {
            // With edges, left plus right always equals spacingHorizontal; for spanCount 3 and
            // spacing 30, columns 0, 1 and 2 get left/right of 30/10, 20/20 and 10/30.
            outRect.left = spacingHorizontal - column * spacingHorizontal / spanCount
            outRect.right = (column + 1) * spacingHorizontal / spanCount

            if (position < spanCount) outRect.top = spacingVertical
            outRect.bottom = spacingVertical
        } else {
            // Without edges, the outer sides get nothing; for spanCount 3 and spacing 30, the
            // columns get 0/20, 10/10 and 20/0.
            outRect.left = column * spacingHorizontal / spanCount
            outRect.right = spacingHorizontal - (column + 1) * spacingHorizontal / spanCount
            if (position >= spanCount) {
                outRect.top = spacingVertical // item top
            }
        }
    }
}
