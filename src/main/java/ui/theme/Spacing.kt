/*
 * Derives most steps from the 16 dp base spacingM, so changing it rescales S (8), Xs (4), Xl (32)
 * and the private steps. spacingL stays a fixed 24 dp.
 */
package ui.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.dp

@Immutable
object Spacing {
    val spacingM = 16.dp
    val spacingS = spacingM / 2
    val spacingXs = spacingM / 4
    private val spacingXxs = spacingM / 8
    private val spacingSm = spacingM - 4.dp
    private val spacingMd = spacingM + 2.dp
    val spacingL = 24.dp
    val spacingXl = spacingM * 2
    private val spacingXxl = spacingM * 3
}
