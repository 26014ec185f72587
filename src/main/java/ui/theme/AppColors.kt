package ui.theme

import androidx.compose.material.lightColors
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/** The app's colours for its Compose screens: dark text on a light background, a blue accent. */
val appColors = lightColors(
    primary = Color(0xFF1565C0),
    primaryVariant = Color(0xFF0D47A1),
    secondary = Color(0xFF2E7D32),
    background = Color(0xFFF5F5F5),
    surface = Color(0xFFFFFFFF),
    onPrimary = Color(0xFFFFFFFF),
    onBackground = Color(0xFF212121),
    onSurface = Color(0xFF212121),
)

/** Text that ranks below the main text, such as a date above a message. */
val textSecondary = Color(0xFF616161)

/** The spinner of a loading screen. */
val LoadingIndicatorColor = Color(0xFF1565C0)

/** Lines between list entries. */
val DividerColor = Color(0xFFBDBDBD)

/** The app's text styles, from the smallest body text to the largest title. */
val appTypography = Typography(
    titleT1 = TextStyle(fontSize = FontSizes.textSize5xl, fontWeight = FontWeight.SemiBold),
    titleT2 = TextStyle(fontSize = FontSizes.textSize3xl, fontWeight = FontWeight.SemiBold),
    titleT3 = TextStyle(fontSize = FontSizes.textSize2xl, fontWeight = FontWeight.SemiBold),
    titleT4 = TextStyle(fontSize = FontSizes.textSizeXl, fontWeight = FontWeight.SemiBold),
    titleT5 = TextStyle(fontSize = FontSizes.textSizeL, fontWeight = FontWeight.SemiBold),
    titleL = TextStyle(fontSize = FontSizes.textSize5xl, fontWeight = FontWeight.Bold),
    titleXl = TextStyle(fontSize = FontSizes.textSize6xl, fontWeight = FontWeight.Bold),
    bodyP1 = TextStyle(fontSize = FontSizes.textSizeM),
    bodyP1LinkUnderlined = TextStyle(fontSize = FontSizes.textSizeM, color = Color(0xFF1565C0)),
    bodyP1Medium = TextStyle(fontSize = FontSizes.textSizeM, fontWeight = FontWeight.Medium),
    bodyP1Secondary = TextStyle(fontSize = FontSizes.textSizeM, color = textSecondary),
    subtitleS1 = TextStyle(fontSize = FontSizes.textSizeS),
    subtitleS1Medium = TextStyle(fontSize = FontSizes.textSizeS, fontWeight = FontWeight.Medium),
    subtitleS2 = TextStyle(fontSize = FontSizes.textSizeXs),
    subtitleS2Medium = TextStyle(fontSize = FontSizes.textSizeXs, fontWeight = FontWeight.Medium),
)

val LocalAppColors = staticCompositionLocalOf { appColors }

val LocalAppTypography = staticCompositionLocalOf { appTypography }
