package com.bradefen.ui.navigation.drawer

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import app.system.CountryCode

/**
 * Holds information on a menu item in the drawer menu
 * @param titleRes The resource id of the menu item title
 * @param iconRes The optional resource id of the menu item icon
 * @param weblinkRes Optional resource id of the link which will open if the menu item is clicked
 * @param targetNavId Optional resource id of the navigation item which will open if the menu item is clicked
 * @param addMarginBottom Configures if a margin should get added under this menu item
 * @param subItemList Optional list of menu sub items that belong to this menu item
 * @param defaultEnabledState Configures if this menu item should be enabled per default
 * @param showNotInLocales Optional list of country codes where this menu item should not be shown
 * @param isRestrictedInDemoMode Configures if this menu item is restricted in demo mode
 * @param isAdditionalMenuItem Configures if this menu item belongs to the additional menu items
 * @param isAvailableWithoutSystems Configures if this menu item is shown even if additional items are not visible
 */
data class DrawerMenuItem(
    @StringRes val titleRes: Int,
    @DrawableRes val iconRes: Int? = null,
    @StringRes val weblinkRes: Int? = null,
    @IdRes val targetNavId: Int? = null,
    val addMarginBottom: Boolean = false,
    val subItemList: List<DrawerMenuSubItem> = listOf(),
    val defaultEnabledState: Boolean = true,
    val showNotInLocales: List<CountryCode> = listOf(),
    val isRestrictedInDemoMode: Boolean = false,
    val isAdditionalMenuItem: Boolean = false,
    val isAvailableWithoutSystems: Boolean = false,
)
