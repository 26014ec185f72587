/*
 * Draws dividers between list rows and a pinned header over the top of a RecyclerView with a
 * LinearLayoutManager. attach must run first: it builds a separate header view holder outside the
 * list, registers a layout listener that sizes it, and adds this decoration. On each frame, onDraw
 * paints dividers below rows, skipping any divider that touches a header-type row. onDrawOver then
 * rebinds the pinned header from the first visible item and paints it at the top, or pushed up by
 * the next sticky row.
 */
package headers

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.items.IClBinding
import androidx.databinding.BindingAdapter
import com.bradefen.R

class StickyHeaderDecoration(
    private val adapter: HeaderAdapter<IClBinding>,
    private val dividerDrawable: Drawable?,
    private val marginHorizontal: Int,
    private val headerTypeId: Int
) : RecyclerView.ItemDecoration() {

    /**
     * Set only in attach, before the decoration is added to the list, so the draw callbacks find
     * them set.
     */
    private lateinit var recyclerView: RecyclerView
    private lateinit var topHeader: RecyclerView.ViewHolder
    private lateinit var layoutManager: LinearLayoutManager

    /**
     * Stores the last header type bound in bindTopHeader, not an adapter position, and stays -1
     * until one is bound.
     */
    private var currentHeaderPosition = -1

    /**
     * Kept so that attach can unregister it from the previous list.
     */
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null


    private fun drawTopHeader(c: Canvas) {
        with(c) {
            val topX = 0f
            val topY = 0f
            save()
            translate(topX, topY)
            topHeader.itemView.draw(c)
            restore()
        }
    }

    /**
     * Moves the pinned header up so its bottom meets the top of the next sticky row: with a 48px
     * header and the next row's top at 30, it is drawn at y = -18, which hides 18px.
     */
    private fun drawPushedHeader(c: Canvas, currentHeader: View, nextHeader: View) {
        val headerHeight: Int = currentHeader.height
        val nextHeaderTop: Int = nextHeader.top
        c.save()
        c.translate(0f, (nextHeaderTop - headerHeight).toFloat())
        currentHeader.draw(c)
        c.restore()
    }

    private fun drawDividers(c: Canvas, parent: RecyclerView) {
        val left = marginHorizontal
        val right = parent.width - marginHorizontal

        var firstIndex = layoutManager.findFirstVisibleItemPosition()
        var lastIndex = layoutManager.findLastVisibleItemPosition()
        val itemCount = recyclerView.adapter?.itemCount ?: 0

        // No divider below the last item
        if (lastIndex == itemCount - 1) {
            lastIndex--
        }

        // If a visible position has no view holder, the whole pass ends, so no further dividers
        // are drawn in this frame.
        for (index in firstIndex..lastIndex) {
            recyclerView.findViewHolderForAdapterPosition(index)?.itemView?.let { child ->
                val params = child.layoutParams as RecyclerView.LayoutParams

                // The divider starts below the child's bottom margin and is as tall as the
                // drawable's intrinsic height, or zero when there is no drawable.
                val dividerTop = child.bottom + params.bottomMargin
                val dividerBottom = dividerTop + (dividerDrawable?.intrinsicHeight ?: 0)

                val currentViewType = adapter.getItemViewType(index)
                val nextViewType = adapter.getItemViewType(index + 1)
                var skip = false

                // No divider above or below a header row
                when (headerTypeId) {
                    // With view types [header, row, row, header], the dividers below index 0 and
                    // index 2 are skipped and only the one below index 1 is drawn.
                    currentViewType -> skip = true
                    nextViewType -> skip = true
                }

                if (skip.not()) {
                    dividerDrawable?.setBounds(left, dividerTop, right, dividerBottom)
                    dividerDrawable?.draw(c)
                }

            } ?: return
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        drawDividers(c, parent)
    }

    /**
     * Runs after the rows are drawn, so the pinned header paints over them.
     */
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        val topChildPosition = layoutManager.findFirstVisibleItemPosition()
        if (topChildPosition == RecyclerView.NO_POSITION) {
            return
        }

        // Finds the row that straddles the pinned header's bottom edge. If that row is sticky, the
        // pinned header is pushed up instead of drawn in place.
        val currentHeader = findHeaderAtContactPoint(parent, topHeader.itemView.bottom)
        if (currentHeader != null) {
            val position = recyclerView.getChildAdapterPosition(currentHeader)
            if (adapter.isSticky(position)) {
                bindTopHeader(topChildPosition)
                drawPushedHeader(c, topHeader.itemView, currentHeader)
                return
            }
        }

        bindTopHeader(topChildPosition)
        drawTopHeader(c)
    }

    private fun findHeaderAtContactPoint(parent: RecyclerView, contactPoint: Int): View? {
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            // Top is inclusive and bottom exclusive, so a row ending exactly at the contact point
            // is not matched.
            if (child.bottom > contactPoint && child.top <= contactPoint) {
                return child
            }
        }
        return null
    }

    /**
     * Text and type come from the first visible item itself. If the header has no TextView with
     * the headerText id, its text is left as it was.
     */
    private fun bindTopHeader(topChildPosition: Int) {
        val headerType = adapter.getHeaderType(topChildPosition)
        val headerText = adapter.getHeaderText(topChildPosition)

        topHeader.itemView.findViewById<TextView>(R.id.headerText)?.text = headerText

        // A type of -1 keeps the previously stored value.
        if (headerType == -1) return

        currentHeaderPosition = headerType
    }

    // Measures and lays out the detached header view whenever the list is laid out
    private fun addLayoutListener() {
        // The header is never added to the list's view hierarchy, so without this manual measure
        // and layout it would keep zero size and draw nothing. Width is limited to the list width
        // minus horizontal padding, and height is left unbounded.
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            val widthSpec = View.MeasureSpec.makeMeasureSpec(
                recyclerView.width,
                View.MeasureSpec.EXACTLY
            )
            val heightSpec = View.MeasureSpec.makeMeasureSpec(
                recyclerView.height,
                View.MeasureSpec.UNSPECIFIED
            )
            val header = topHeader.itemView
            val childWidthSpec = ViewGroup.getChildMeasureSpec(
                widthSpec,
                recyclerView.paddingLeft + recyclerView.paddingRight,
                header.layoutParams.width
            )
            val childHeightSpec = ViewGroup.getChildMeasureSpec(
                heightSpec,
                recyclerView.paddingTop + recyclerView.paddingBottom,
                header.layoutParams.height
            )
            header.measure(childWidthSpec, childHeightSpec)
            header.layout(0, 0, header.measuredWidth, header.measuredHeight)
        }
        layoutListener = listener
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    /**
     * Calling this again with the same list does nothing. A different list first has this
     * decoration and its listener removed from the old one. If the layout manager is not a
     * LinearLayoutManager, it returns before the new list is recorded.
     */
    fun attach(parent: RecyclerView) {
        if (::recyclerView.isInitialized) {
            if (recyclerView == parent) {
                return
            }
            recyclerView.removeItemDecoration(this)
            layoutListener?.let { recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        }
        layoutManager = parent.layoutManager as? LinearLayoutManager ?: return
        recyclerView = parent
        // Built through the adapter with the header view type, so the pinned header uses that
        // type's layout.
        topHeader = adapter.createViewHolder(parent, headerTypeId)
        addLayoutListener()
        parent.addItemDecoration(this)
    }
}

/**
 * Lets a layout attach the decoration through the dynamicSticker binding attribute.
 */
@BindingAdapter("dynamicSticker")
fun RecyclerView.attachStickyHeader(stickyHeaderDecoration: StickyHeaderDecoration) {
    stickyHeaderDecoration.attach(this)
}
