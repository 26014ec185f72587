/*
 * Shows a label above its value beside a copy icon; tapping the icon puts the value on the
 * clipboard and shows a short toast. The caller's modifier goes on the outer row.
 */
package app.ui.catalog

import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import theme.AccentColor
import ui.theme.AppThemeValues
import com.bradefen.R

/**
 * A composable function that displays a label and data with a copy-to-clipboard icon.
 *
 * @param label The label to display.
 * @param data The data to display.
 * @param modifier The modifier for the composable.
 */
@Composable
fun LabeledDataWithCopy(
    label: String,
    data: String,
    modifier: Modifier = Modifier,
    labelStyle: TextStyle = AppThemeValues.types.subtitleS1Medium.copy(color = AccentColor),
    dataStyle: TextStyle = AppThemeValues.types.bodyP1,
) {
    val clipboard = LocalClipboardManager.current
    val context = LocalContext.current
    // Resolved here because stringResource is composable and cannot be called inside the click
    // lambda, which runs outside composition.
    val toastMessage = stringResource(id = R.string.message_copied_to_clipboard)
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f gives the text column all width left after the icon, so long data wraps
        // instead of pushing the icon out of the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = label, style = labelStyle)
            Text(text = data, style = dataStyle)
        }
        Icon(
            painter = painterResource(id = R.drawable.copy),
            contentDescription = stringResource(id = R.string.label_copy),
            modifier = Modifier.clickable {
                // Only the data string is copied, never the label.
                clipboard.setText(AnnotatedString(data))
                // Uses the context captured during composition.
                Toast.makeText(context, toastMessage, Toast.LENGTH_SHORT).show()
            },
            tint = AccentColor
        )
    }
}
