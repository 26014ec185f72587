package com.bradefen.ui.navigation.drawer

import app.adapters.ObservableListAdapter
import app.base.EventProvider
import com.bradefen.R
import app.di.AppConfig
import app.init.GetCountryCodeUseCase
import app.system.CountryCode
import drawermenu.BaseMenuItemViewModel
import drawermenu.ExpandableMenuItemViewModel
import drawermenu.MenuItemViewModel
import drawermenu.SmallMenuItemViewModel
import de.ka.jamit.arch.base.BaseViewModel
import events.NavigationEvent
import resources.ResourceProvider

/**
 * The implementation for all types of drawer menu view models
 * @param appConfig Provides access to general app configuration
 * @param drawerMenuConfig Config for all supported drawer menu items
 * @param eventProvider Passed on to the base view model
 * @param getCountryCodeUseCase Allows retrieving the country code
 * @param resourcesProvider Provides access to android system string resources
 */
open class DrawerMenuViewModelBase(
    eventProvider: EventProvider,
    private val appConfig: AppConfig,
    protected val drawerMenuConfig: DrawerMenuConfig,
    private val getCountryCodeUseCase: GetCountryCodeUseCase,
    val resourcesProvider: ResourceProvider
) : BaseViewModel(eventProvider) {

    /**
     * Menu contents
     */
    val menuItems = ObservableListAdapter<BaseMenuItemViewModel>()

    /**
     * Menu sub contents
     */
    private val subMenuActions = ObservableListAdapter<MenuItemViewModel>()

    /**
     * Indicator whether additional menu items are displayed or not
     */
    private var isAdditionalItemsVisible = false

    /**
     * Stored view model of the documents menu item, kept from the last menu build
     */
    var selectedItem: ExpandableMenuItemViewModel? = null
        /**
         * Only buildMenuItems assigns it, and a rebuild does not reset it.
         */
        private set

    /**
     * List of excluded items
     */
    private val excludedNavIds = arrayListOf(R.id.DebugDashboardFragment, R.id.StyleGuideFragment)

    /**
     * @param locale Current country code of the app
     * Instantiates the view model items of this menu
     */
    private fun buildMenuItems(locale: CountryCode) {
        // Both lists are emptied first, so repeated refreshes never append duplicate rows.
        menuItems.clearItems()
        subMenuActions.clearItems()

        // Instantiate all enabled menu items
        val drawerMenuItems = drawerMenuConfig.itemsMap.values.filter {
            // An item is kept if its locale is not excluded and either additional items are
            // visible or it is available without systems. The order follows itemsMap values.
            !it.showNotInLocales.contains(locale) &&
                (isAdditionalItemsVisible || it.isAvailableWithoutSystems)
        }

        drawerMenuItems.forEach {
            // Items with an icon become expandable. Items without one become small items, or plain
            // items when flagged additional.
            if (it.iconRes != null) {
                // Items without a target are never excluded, since null is not in this list.
                if (excludedNavIds.contains(it.targetNavId)) {
                    // Excluded items are only shown outside of production releases
                    if (!appConfig.isProductionRelease) {
                        menuItems.add(ExpandableMenuItemViewModel(it, locale, this))
                    }
                } else {
                    val drawerMenuItemViewModel = ExpandableMenuItemViewModel(it, locale, this)

                    // Store reference to the documents item
                    if (it.targetNavId == R.id.DocsFragment) {
                        selectedItem = drawerMenuItemViewModel
                    }
                    menuItems.add(drawerMenuItemViewModel)
                }
            } else if (!it.isAdditionalMenuItem) {
                menuItems.add(SmallMenuItemViewModel(it, null, this))
            } else {
                menuItems.add(MenuItemViewModel(it, this))
            }
        }

    }

    /**
     * Sets [menuItem] selected and all other menu items to non selected
     */
    fun selectMenuItem(menuItem: DrawerMenuItem) {
        menuItems.items.forEach {
            // Uses data class equality, so any item with identical fields is highlighted too.
            it.setHighlighted(it.menuItem == menuItem)
        }
    }

    /**
     * Reloads all menu items
     */
    suspend fun refreshMenuItems() {
        // The country code is fetched before the lists are cleared, so the old menu stays until it
        // arrives.
        val locale = getCountryCodeUseCase()

        buildMenuItems(locale)
    }

    /**
     * Removes [menuSubItem] from the sub menu of [bigMenuItem]
     */
    fun removeSubItem(bigMenuItem: ExpandableMenuItemViewModel, menuSubItem: DrawerMenuSubItem) {
        // Matches by data class equality. Only the first match is removed, and nothing happens
        // when none matches.
        val index = bigMenuItem.subItems.items.indexOfFirst { it.subMenuItem == menuSubItem }
        if (index != -1) {
            bigMenuItem.subItems.removeAt(index)
        }
    }

    /**
     * Sets indicator for whether additional items are displayed
     */
    fun setAdditionalItemsVisible(visible: Boolean) {
        // Takes effect on the next refreshMenuItems call; the current items are not rebuilt here.
        isAdditionalItemsVisible = visible
    }

    /**
     * A navigation request within the drawer menu
     */
    class NavigationRequest(
        val targetNavId: Int, val isEnabled: Boolean = true, val isRestrictedInDemoMode: Boolean = false
    ) : NavigationEvent()
}
