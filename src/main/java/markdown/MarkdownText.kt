package markdown

import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.viewinterop.AndroidView
import io.noties.markwon.Markwon

/**
 * Markdown text in a Compose screen: a TextView that Markwon renders the text into, in the given
 * colour and text size.
 */
@Composable
fun MarkdownText(
    markdown: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    style: TextStyle = TextStyle.Default,
    isTextSelectable: Boolean = false,
) {
    AndroidView(
        modifier = modifier,
        factory = { context -> TextView(context) },
        update = { textView ->
            if (color != Color.Unspecified) textView.setTextColor(color.toArgb())
            if (style.fontSize.isSp) textView.textSize = style.fontSize.value
            textView.setTextIsSelectable(isTextSelectable)
            Markwon.create(textView.context).setMarkdown(textView, markdown)
        },
    )
}
