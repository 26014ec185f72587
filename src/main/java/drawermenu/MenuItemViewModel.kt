/*
 * Additional drawer row whose click navigates, opens a web link or logs a message, then selects
 * its menu item.
 */
package drawermenu

import com.bradefen.ui.navigation.drawer.DrawerMenuItem
import com.bradefen.ui.navigation.drawer.DrawerMenuViewModelBase
import com.bradefen.ui.navigation.drawer.DrawerMenuViewModelBase.NavigationRequest
import logging.Logger
import com.bradefen.R

/**
 * A simple view model that provides the title, icon and a click action to members of the drawer menu.
 */
class MenuItemViewModel(menuItem: DrawerMenuItem?, parent: DrawerMenuViewModelBase) :
    BaseMenuItemViewModel(R.layout.item_menu_additional, menuItem, null, parent)
{
    /**
     * Handles a click on the menu item.
     */
    fun onClick() {

        // Checks the menu item's target first, then its web link; unlike the other rows, the
        // request does not carry the enabled state.
        if (menuItem?.targetNavId != null) {
            parent.postEvent(
                NavigationRequest(
                    targetNavId = menuItem.targetNavId,
                    isRestrictedInDemoMode = menuItem.isRestrictedInDemoMode
                )
            )
        } else if (menuItem?.weblinkRes!= null) {
            openWebLink(menuItem.weblinkRes!!)
        } else if (subMenuItem?.targetNavId != null) {
            parent.postEvent(
                NavigationRequest(
                    targetNavId = subMenuItem.targetNavId,
                    isRestrictedInDemoMode = subMenuItem.isRestrictedInDemoMode
                )
            )
        } else {
            // Only logs a message; no event is posted.
            Logger.log("Menu items must contain a targetNavId")
        }

        // Selection happens whichever branch ran, as long as a menu item exists; a null menu item
        // selects nothing.
        if (menuItem != null) {
            parent.selectMenuItem(menuItem)
        }
    }
}
