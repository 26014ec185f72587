/*
 * Holds the shared 48 dp large icon size.
 */
package ui.theme

import androidx.compose.ui.unit.dp

object IconSizes {
    val largeSize = 48.dp
}
