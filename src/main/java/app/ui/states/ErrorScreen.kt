/*
 * Draws a full-screen error state for an unreachable backend, with a server-maintenance icon above
 * a message, centred both ways on the theme background. The icon has no content description, so
 * screen readers announce only the text. Color.Unspecified keeps the drawable's own colours
 * instead of tinting it. A small themed spacer separates the two, and a caller's modifier is
 * applied before the fill and background.
 */
package app.ui.states

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ui.theme.AppThemeValues
import ui.theme.Spacing
import com.bradefen.R

@Composable
fun ServerNotAvailableErrorScreen(
        modifier: Modifier = Modifier
) {

    Column(
            modifier = modifier
                    .fillMaxSize()
                    .background(AppThemeValues.colors.background),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
    ) {
        Icon(
                painter = painterResource(id = R.drawable.ic_server_maintenance),
                contentDescription = null,
                tint = Color.Unspecified
        )

        Spacer(modifier = Modifier.height(Spacing.spacingS))

        Text(
                text = stringResource(id = R.string.unreachable_backend_error_message),
                style = AppThemeValues.types.bodyP1
        )
    }
}
