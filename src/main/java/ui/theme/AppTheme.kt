/*
 * Wraps content in a CompositionLocalProvider that supplies appColors and appTypography, then in
 * MaterialTheme with the same colors, so Material components and AppThemeValues see one palette.
 */
package ui.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

@Composable
fun AppTheme(
    content: @Composable () -> Unit
) {
    CompositionLocalProvider(
        LocalAppColors provides appColors,
        LocalAppTypography provides appTypography
    ) {
        MaterialTheme(
            colors = appColors,
            content = content
        )
    }
}
