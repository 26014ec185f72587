/*
 * Shows a centred circular progress indicator over the theme background, filling all available
 * space. The indicator has no progress value, so it spins indefinitely. A caller's modifier is
 * applied before the fill and background.
 */
package app.ui.states

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ui.theme.AppThemeValues
import ui.theme.LoadingIndicatorColor

@Composable
fun LoadingScreen(modifier: Modifier = Modifier) {
    Column(
            modifier = modifier
                    .fillMaxSize()
                    .background(AppThemeValues.colors.background),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
    ) {
        CircularProgressIndicator(
                color = LoadingIndicatorColor
        )
    }
}
