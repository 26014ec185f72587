package app.abilities

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.bradefen.R

/**
 * The badge a menu entry shows for an ability: the icon colour and, for a badge, its text colour, its
 * background colour and its text.
 */
enum class AbilityStatus(
    @ColorRes val iconColorRes: Int,
    @ColorRes val badgeCountRes: Int? = null,
    @ColorRes val secondaryBadgeCountRes: Int? = null,
    @StringRes val badgeTextRes: Int? = null
) {
    NONE(R.color.default_icon_color),
    ACTIVE(R.color.default_icon_color, R.color.white, R.color.successColor, R.string.ability_status_active),
    NOT_ACTIVE(R.color.colorDisabled, R.color.white, R.color.gray, R.string.ability_status_not_active)
}
