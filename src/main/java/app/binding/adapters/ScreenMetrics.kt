/*
 * Screen helpers that read the system status-bar height resource and return a view's absolute
 * screen position.
 */
package app.binding.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.view.View

object ScreenMetrics {
    @SuppressLint("DiscouragedApi", "InternalInsetResource")
    fun getStatusBarHeight(context: Context): Int {
        // Looks up the platform dimension by name; the resource ID is zero if the name is not
        // found.
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return context.resources.getDimensionPixelSize(resourceId)
    }

    fun getLocationOnScreen(view: View): Point {
        val location = intArrayOf(0, 0)
        // Fills the array with x at index 0 and y at index 1, in screen coordinates.
        view.getLocationOnScreen(location)
        return Point(location[0], location[1])
    }
}
