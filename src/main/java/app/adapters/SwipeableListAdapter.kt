/*
 * Extends the observable adapter so that rows whose view model is a SwipeRevealItem have their
 * swipe layout bound to one shared SwipeRevealHelper, created with setOpenOnlyOne(true).
 */
package app.adapters

import app.base.BaseBindingViewModel
import com.bradefen.utils.customviews.swipeRevealLayout.SwipeRevealHelper
import com.bradefen.utils.customviews.swipeRevealLayout.SwipeRevealItem
import com.bradefen.utils.customviews.swipeRevealLayout.SwipeRevealLayout

open class SwipeableListAdapter<T : BaseBindingViewModel> : ObservableListAdapter<T>() {

    private val swipeHelper = SwipeRevealHelper()

    init {
        swipeHelper.setOpenOnlyOne(true)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Positions past the end skip everything, including the base binding.
        if (position >= itemList.size) return

        val item = itemList[position]

        if (item is SwipeRevealItem) {
            // layoutId names the view inside the row to look up, and swipeTag is the key the
            // helper binds it under.
            val swipeLayout = holder.itemView.findViewById<SwipeRevealLayout>(item.layoutId)
            swipeHelper.bind(swipeLayout, item.swipeTag)
        }

        super.onBindViewHolder(holder, position)
    }

    public override fun clearItems() {
        // force closing of all items
        for (item in itemList) {
            if (item is SwipeRevealItem) {
                closeSwipeItem(item.swipeTag)
            }
        }

        super.clearItems()
    }

    fun closeSwipeItem(id: String) {
        swipeHelper.closeItem(id)
    }
}
