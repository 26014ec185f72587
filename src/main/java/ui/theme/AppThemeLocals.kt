/*
 * Builds the app's light Material colour set and the package's Typography, whose styles come from
 * two base styles scaled along FontSizes. Both are exposed through static composition locals, so
 * composables read them from the composition tree instead of importing them. titleL and titleXl
 * share textSize6xl and differ only in weight.
 */
package ui.theme

import androidx.compose.material.Colors
import androidx.compose.material.lightColors
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/**
 * The Compose colours of the app, those of its view theme (res/values: colorPrimary, colorSurface,
 * colorOnSurface).
 */
val appColors: Colors = lightColors(
    primary = Color(0xFF1565C0),
    onPrimary = Color.White,
    surface = Color.White,
    onSurface = Color(0xFF212121),
    background = Color.White,
    onBackground = Color(0xFF212121),
)

/**
 * Both base styles take onSurface from appColors, so they rely on appColors being declared above
 * them; top-level properties in one file are set up in declaration order.
 */
private val title = TextStyle(fontWeight = FontWeight.Medium, color = appColors.onSurface)
private val body = TextStyle(fontWeight = FontWeight.Normal, color = appColors.onSurface)

/**
 * The text styles of the app's Compose screens on the font size scale of [FontSizes].
 */
val appTypography = Typography(
    titleT1 = title.copy(fontSize = FontSizes.textSize5xl),
    titleT2 = title.copy(fontSize = FontSizes.textSize3xl),
    titleT3 = title.copy(fontSize = FontSizes.textSize2xl),
    titleT4 = title.copy(fontSize = FontSizes.textSizeXl),
    titleT5 = title.copy(fontSize = FontSizes.textSizeL),
    titleL = title.copy(fontSize = FontSizes.textSize6xl),
    titleXl = title.copy(fontSize = FontSizes.textSize6xl, fontWeight = FontWeight.Bold),
    bodyP1 = body.copy(fontSize = FontSizes.textSizeM),
    bodyP1LinkUnderlined = body.copy(fontSize = FontSizes.textSizeM, color = appColors.primary),
    bodyP1Medium = body.copy(fontSize = FontSizes.textSizeM, fontWeight = FontWeight.Medium),
    bodyP1Secondary = body.copy(fontSize = FontSizes.textSizeM, color = Color(0xFF757575)),
    subtitleS1 = body.copy(fontSize = FontSizes.textSizeS),
    subtitleS1Medium = body.copy(fontSize = FontSizes.textSizeS, fontWeight = FontWeight.Medium),
    subtitleS2 = body.copy(fontSize = FontSizes.textSizeXs),
    subtitleS2Medium = body.copy(fontSize = FontSizes.textSizeXs, fontWeight = FontWeight.Medium),
)

/**
 * With staticCompositionLocalOf, a provider that supplies a new value recomposes its whole subtree
 * rather than only the readers. The lambda gives the default that is used when no
 * CompositionLocalProvider is present.
 */
val LocalAppColors = staticCompositionLocalOf { appColors }

val LocalAppTypography = staticCompositionLocalOf { appTypography }
