/*
 * Base view model for drawer menu rows, built from a DrawerMenuItem, a DrawerMenuSubItem or both,
 * plus the parent drawer view model. It exposes observable fields for data binding: enabled state,
 * title, icon color and badge values. bindBadge fills these from an AbilityStatus through the
 * parent's resources provider, and subclasses post their events through the parent.
 */
package drawermenu

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.base.BaseBindingViewModel
import app.abilities.AbilityStatus
import com.bradefen.R
import com.bradefen.ui.navigation.drawer.DrawerMenuItem
import com.bradefen.ui.navigation.drawer.DrawerMenuSubItem
import com.bradefen.ui.navigation.drawer.DrawerMenuViewModelBase
import events.OpenWebLinkEvent

abstract class BaseMenuItemViewModel(
    layoutId: Int,
    val menuItem: DrawerMenuItem?,
    val subMenuItem: DrawerMenuSubItem?,
    val parent: DrawerMenuViewModelBase
)
    : BaseBindingViewModel(layoutId)
{
    /**
     * The sub item's default wins over the menu item's; with neither present, the row starts
     * enabled.
     */
    val enabled: ObservableBoolean = ObservableBoolean(subMenuItem?.defaultEnabledState ?: menuItem?.defaultEnabledState ?: true)
    private val highlighted: ObservableBoolean = ObservableBoolean(false)

    /**
     * Here the menu item's title takes precedence over the sub item's, and the value is 0 when
     * neither has one.
     */
    val titleRes: Int = menuItem?.titleRes ?: subMenuItem?.titleRes ?: 0
    private val selectable: Boolean = menuItem?.addMarginBottom ?: false

    val iconColor: ObservableInt = ObservableInt(parent.resourcesProvider.getColor(R.color.default_icon_color))

    val badgeCount: ObservableInt = ObservableInt(0)
    val secondaryBadgeCount: ObservableInt = ObservableInt(0)
    val badgeText: ObservableField<String> = ObservableField("")
    val badgeVisible: ObservableBoolean = ObservableBoolean(false)

    protected fun openWebLink(webLinkRes: Int) {
        parent.postEvent(OpenWebLinkEvent(webLinkRes))
    }

    fun bindBadge(badgeState: AbilityStatus) {

        // The icon color is always replaced, while each optional value below is left unchanged
        // when its resource is null.
        iconColor.set(parent.resourcesProvider.getColor(badgeState.iconColorRes))


        badgeState.badgeCountRes?.let { count ->
            badgeCount.set(parent.resourcesProvider.getColor(count))
        }

        badgeState.secondaryBadgeCountRes?.let { secondaryCount ->
            secondaryBadgeCount.set(parent.resourcesProvider.getColor(secondaryCount))
        }

        badgeState.badgeTextRes?.let { text ->
            badgeText.set(parent.resourcesProvider.getString(text))
        }

        // The badge shows for every status except NONE, even when no count or text was set.
        badgeVisible.set((badgeState != AbilityStatus.NONE))
    }

    fun setEnabled(enabled: Boolean) = this.enabled.set(enabled)

    fun setHighlighted(highlighted: Boolean) = this.highlighted.set(highlighted)

}
