/*
 * Renders one message as a bordered, rounded card that stacks a secondary-colored date line, a
 * headline and the message body in a column. Each text gets the same small bottom spacing, and the
 * body alone can scroll.
 */
package app.ui.messagecenter

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.bradefen.R
import ui.theme.AppThemeValues
import ui.theme.ButtonSizes
import ui.theme.Spacing
import ui.theme.textSecondary

@Composable
fun MessageCard(
    modifier: Modifier = Modifier,
    dateTime: String,
    headline: String,
    content: String
) {
    // Padding comes before fillMaxWidth, so it acts as outer spacing around the bordered card
    // rather than inside it.
    Card(
        modifier = modifier
            .padding(Spacing.spacingM)
            .fillMaxWidth()
            .wrapContentHeight(),
        shape = RoundedCornerShape(ButtonSizes.smallSize),
        border = BorderStroke(1.dp, colorResource(id = R.color.gray_secondary)),
    ) {
        // Inner padding separates the three texts from the border.
        Column(
            modifier = Modifier.padding(Spacing.spacingL),
        ) {
            Text(
                text = dateTime,
                modifier = Modifier.padding(bottom = Spacing.spacingS),
                style = AppThemeValues.types.bodyP1.copy(color = textSecondary)
            )

            Text(
                text = headline,
                modifier = Modifier.padding(bottom = Spacing.spacingS),
                style = AppThemeValues.types.titleT4
            )
            // Long content scrolls vertically within whatever height the card is given; the scroll
            // state is remembered across recompositions.
            Text(
                text = content,
                modifier = Modifier
                    .padding(bottom = Spacing.spacingS)
                    .verticalScroll(rememberScrollState()),
                style = AppThemeValues.types.bodyP1
            )
        }
    }
}
