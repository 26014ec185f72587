package app.ui.catalog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import theme.AccentColor
import ui.theme.AppThemeValues

/**
 * A composable function that displays a label and data.
 *
 * @param label The label to display.
 * @param data The data to display.
 * @param modifier The modifier applied to the label text.
 */
@Composable
fun LabeledData(
    label: String,
    data: String,
    modifier: Modifier = Modifier,
    labelStyle: TextStyle = AppThemeValues.types.subtitleS1Medium.copy(color = AccentColor),
    dataStyle: TextStyle = AppThemeValues.types.bodyP1,
) {
    // The caller's modifier is deliberately not applied to the column. It goes to the label text
    // below instead.
    Column(modifier = Modifier) {
        // fillMaxWidth is chained after the caller's modifier.
        Text(text = label, modifier = modifier.fillMaxWidth(), style = labelStyle)
        Text(text = data, style = dataStyle)
    }
}
