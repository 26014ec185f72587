/*
 * Small drawer row, used for country-filtered sub items, that needs at least one of a menu item or
 * sub item. On click it posts navigation carrying its enabled state or opens a web link, then
 * selects its menu item if it has one.
 */
package drawermenu

import com.bradefen.ui.navigation.drawer.DrawerMenuItem
import com.bradefen.ui.navigation.drawer.DrawerMenuSubItem
import com.bradefen.ui.navigation.drawer.DrawerMenuViewModelBase
import com.bradefen.ui.navigation.drawer.DrawerMenuViewModelBase.NavigationRequest
import logging.Logger
import com.bradefen.R

class SmallMenuItemViewModel (menuItem: DrawerMenuItem?, subMenuItem: DrawerMenuSubItem?, parent: DrawerMenuViewModelBase)
    : BaseMenuItemViewModel(R.layout.item_menu_small, menuItem, subMenuItem, parent)
{
    /**
     * Construction fails with IllegalArgumentException when both items are null, so at least one
     * of them can be relied on later.
     */
    init {
        if (menuItem == null && subMenuItem == null) {
            throw IllegalArgumentException("Instantiate SmallMenuItemViewModel with at least one of the item types. Either a DrawerMenuItem or DrawerMenuSubItem")
        }
    }

    /**
     * Handles a click on the menu item and passes its enabled state along with navigation.
     */
    fun onClick() {

        // A menu item target wins, then its web link; after that, only the presence of a sub item
        // is checked, not its targetNavId.
        if (menuItem?.targetNavId != null) {
            parent.postEvent(
                NavigationRequest(
                    targetNavId = menuItem.targetNavId,
                    isEnabled = enabled.get(),
                    isRestrictedInDemoMode = menuItem.isRestrictedInDemoMode
                )
            )
        } else if (menuItem?.weblinkRes!= null) {
            openWebLink(menuItem.weblinkRes!!)
        } else if (subMenuItem != null) {
            parent.postEvent(
                NavigationRequest(
                    targetNavId = subMenuItem.targetNavId,
                    isEnabled = enabled.get(),
                    isRestrictedInDemoMode = subMenuItem.isRestrictedInDemoMode
                )
            )
        } else {
            // Reached only for a menu item with no target and no web link and no sub item, since
            // init rules out both items being null.
            Logger.log("Menu items must contain a targetNavId or at least a webLinkRes")
        }

        // Rows built from a sub item only never call selectMenuItem.
        if (menuItem != null) {
            parent.selectMenuItem(menuItem)
        }
    }
}
