/*
 * Gives composables read access to the colors and typography that AppTheme provides through
 * composition locals.
 */
package ui.theme

import androidx.compose.material.Colors
import androidx.compose.runtime.Composable

object AppThemeValues {
    val colors: Colors
        @Composable
        get() = LocalAppColors.current

    val types: Typography
        @Composable
        get() = LocalAppTypography.current
}
