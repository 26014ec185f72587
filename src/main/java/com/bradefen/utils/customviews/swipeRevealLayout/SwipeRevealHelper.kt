package com.bradefen.utils.customviews.swipeRevealLayout

/**
 * Keeps the open or closed state of the swipeable rows of a list by their tags, so that a recycled
 * row shows the state of the item it is bound to, and optionally keeps only one row open.
 */
class SwipeRevealHelper {
    private val layouts = mutableMapOf<String, SwipeRevealLayout>()
    private val openTags = mutableSetOf<String>()
    private var openOnlyOne = false

    fun setOpenOnlyOne(openOnlyOne: Boolean) {
        this.openOnlyOne = openOnlyOne
    }

    fun bind(layout: SwipeRevealLayout, tag: String) {
        // A recycled row is dropped from the tag it showed before.
        layouts.entries.removeAll { it.value == layout }
        layouts[tag] = layout
        if (tag in openTags) layout.open(false) else layout.close(false)
        layout.onStateChanged = { opened ->
            if (opened) {
                if (openOnlyOne) (openTags - tag).forEach(::closeItem)
                openTags += tag
            } else {
                openTags -= tag
            }
        }
    }

    fun closeItem(tag: String) {
        openTags -= tag
        layouts[tag]?.close(true)
    }
}
