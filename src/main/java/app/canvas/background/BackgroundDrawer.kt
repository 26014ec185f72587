/*
 * Declares a contract that inspects a Canvas and picks a BackgroundMode.
 */
package app.canvas.background

import android.graphics.Canvas

interface BackgroundDrawer {
  fun resolveBackgroundMode(canvas: Canvas): BackgroundMode
}
