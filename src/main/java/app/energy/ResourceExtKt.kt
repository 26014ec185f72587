/*
 * Converts between pixels and dp using the display density; for example, 24px at density 2.0 gives
 * 12.
 */
package app.energy

import android.content.res.Resources

fun Resources.dimensionToDp(resId: Int) = getDimension(resId) / displayMetrics.density

fun Resources.dpToPixels(dp: Float) = dp * displayMetrics.density
