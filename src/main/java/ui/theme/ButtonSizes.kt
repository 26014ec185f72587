/*
 * Holds fixed dp sizes for buttons. Only smallSize is visible outside the object.
 */
package ui.theme

import androidx.compose.ui.unit.dp

object ButtonSizes {
    private val largeSize = 48.dp
    val smallSize = 12.dp
}
