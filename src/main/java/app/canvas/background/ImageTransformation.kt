/*
 * Contract for a suspending Bitmap transformation to an ImageSize, exposing a cacheKey string.
 */
package app.canvas.background

import io.noties.markwon.image.ImageSize
import android.graphics.Bitmap

interface ImageTransformation {
  val cacheKey: String

  suspend fun transform(input: Bitmap, size: ImageSize): Bitmap
}
