package com.bradefen.ui.navigation.drawer

import androidx.annotation.IdRes
import androidx.annotation.StringRes
import app.system.CountryCode

/**
 * Holds information on a sub menu item in the drawer menu
 * @param titleRes The resource id of the menu item title
 * @param targetNavId Resource id of the navigation item which will open if the menu item is clicked
 * @param showNotInLocales Optional list of country codes where this menu item should not be shown
 * @param isRestrictedInDemoMode Configures if this menu item is restricted in demo mode
 * @param defaultEnabledState Configures if this menu item should be enabled per default
 */
data class DrawerMenuSubItem(@StringRes val titleRes: Int,
                             @IdRes val targetNavId: Int,
                             val showNotInLocales: List<CountryCode> = listOf(),
                             val isRestrictedInDemoMode: Boolean = false,
                             val defaultEnabledState: Boolean = true
)
