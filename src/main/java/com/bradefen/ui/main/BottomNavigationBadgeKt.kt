/*
 * Extension helpers on a BottomNavigationView: one decides which of two menu items is shown and
 * enabled, the other drives a red count badge on R.id.menuFragment.
 */
@file:JvmName("BottomNavigationBadgeKt")

package com.bradefen.ui.main

import androidx.core.content.ContextCompat
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.bradefen.R

fun BottomNavigationView.updateMenuAvailability(isAvailable: Boolean, isSupported: Boolean) {
    menu.findItem(R.id.navigation_unreaded)?.apply { isEnabled = isSupported }
    // With isAvailable false and isSupported true this item hides and navigation_dynamic shows
    // instead; when unsupported it stays visible but disabled.
    menu.findItem(R.id.navigation_unreaded)?.apply { isVisible = isAvailable || !isSupported }
    menu.findItem(R.id.navigation_dynamic)?.apply { isVisible = (!isAvailable && isSupported) }
}

fun BottomNavigationView.setBadgeCount(count: Int) {
    getOrCreateBadge(R.id.menuFragment)
        .apply {
            isVisible = count > 0
            backgroundColor = ContextCompat.getColor(context, R.color.red10)
            number = count
        }
}
