/*
 * Contract that requires each implementing item to provide an Int layoutId and a String swipeTag.
 */
package com.bradefen.utils.customviews.swipeRevealLayout

interface SwipeRevealItem {
    val layoutId: Int
    val swipeTag: String
}
