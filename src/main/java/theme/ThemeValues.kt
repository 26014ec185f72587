package theme

import androidx.compose.ui.graphics.Color
import ui.theme.DividerColor
import ui.theme.IconSizes
import ui.theme.Spacing
import ui.theme.appColors

/** Labels above a value, in the app's primary colour. */
val AccentColor: Color = appColors.primary

/** The rounded banner that carries white text. */
val bannerColor: Color = appColors.primary

/** Card borders and dividers inside a card. */
val outlineColor: Color = DividerColor

/** Paddings of a card screen, on the app's spacing scale. */
object Dimensions {
    val outerPadding = Spacing.spacingM
    val innerPadding = Spacing.spacingM
    val sectionSpacing = Spacing.spacingL
    val iconSpacing = Spacing.spacingS
}

object ComponentSizes {
    val bannerHeight = IconSizes.largeSize
}
