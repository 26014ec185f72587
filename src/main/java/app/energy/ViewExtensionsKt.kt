/*
 * Resolves colors and dimensions through a View's context and resources, and getDimenPx returns an
 * unrounded Float.
 */
package app.energy

import android.view.View
import androidx.core.content.ContextCompat

fun View.getColorCompat(resId: Int) = ContextCompat.getColor(context, resId)

fun View.getDimenPx(resId: Int) = resources.getDimension(resId)

fun View.dpToPx(dp: Float) = resources.dpToPixels(dp)
