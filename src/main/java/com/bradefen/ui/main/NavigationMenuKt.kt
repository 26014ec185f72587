@file:JvmName("NavigationMenuKt")

package com.bradefen.ui.main

import androidx.core.view.iterator
import androidx.navigation.NavDestination
import annotations.WithBottomNavigation
import app.fragment.AliasFragmentFactory
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Finds the navigation item synced with {[navigationDestination]}
 * and sets it as checked
 * if the fragment of the current destination is annotated with [WithBottomNavigation],
 * otherwise all items are unchecked.
 */
fun BottomNavigationView.selectNavigationItem(
    navigationDestination: NavDestination?,
    appFragmentFactory: AliasFragmentFactory
) {
    // A null destination leaves the current checked state unchanged.
    if (navigationDestination == null) return
    with(appFragmentFactory) {
        // A destination whose fragment class the factory cannot resolve also leaves the menu
        // unchanged.
        getFragmentClass(navigationDestination)?.let { fragmentClass ->
            if (fragmentClass.isAnnotationPresent(WithBottomNavigation::class.java)) {
                menu.findItem(navigationDestination.id)?.apply {
                    // Checkable is restored here because the else branch may have cleared it on
                    // every item.
                    isCheckable = true
                    isChecked = true
                }
            } else
                for (item in menu) { item.isCheckable = false; item.isChecked = false }
        }
    }
}
