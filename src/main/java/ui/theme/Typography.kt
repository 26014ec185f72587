/*
 * Holds fifteen TextStyle slots for titles, body text and subtitles, marked @Immutable for
 * Compose. Callers such as AppThemeValues.types can read only the six public ones: titleT4,
 * titleT5, bodyP1, bodyP1Medium, bodyP1Secondary and subtitleS1Medium.
 */
package ui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.runtime.Immutable

@Immutable
class Typography(
    private val titleT1: TextStyle,
    private val titleT2: TextStyle,
    private val titleT3: TextStyle,
    val titleT4: TextStyle,
    val titleT5: TextStyle,
    private val titleL: TextStyle,
    private val titleXl: TextStyle,
    val bodyP1: TextStyle,
    private val bodyP1LinkUnderlined: TextStyle,
    val bodyP1Medium: TextStyle,
    val bodyP1Secondary: TextStyle,
    private val subtitleS1: TextStyle,
    val subtitleS1Medium: TextStyle,
    private val subtitleS2: TextStyle,
    private val subtitleS2Medium: TextStyle
)
