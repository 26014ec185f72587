/*
 * Defines an sp text-size scale from 12 to 48, named from Xs up to 6xl. textSize4xl stays private.
 */
package ui.theme

import androidx.compose.ui.unit.sp

object FontSizes {
    val textSizeXs = 12.sp
    val textSizeS = 14.sp
    val textSizeM = 16.sp
    val textSizeL = 18.sp
    val textSizeXl = 20.sp
    val textSize2xl = 24.sp
    val textSize3xl = 30.sp
    private val textSize4xl = 32.sp
    val textSize5xl = 36.sp
    val textSize6xl = 48.sp
}
