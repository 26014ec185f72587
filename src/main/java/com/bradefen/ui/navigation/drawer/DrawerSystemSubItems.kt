package com.bradefen.ui.navigation.drawer

import com.bradefen.R
import app.system.CountryCode

/**
 * Instantiation of all enabled [DrawerMenuSubItem] of a large drawer menu item
 */
object DrawerSystemSubItems {

    /**
     * The number of sub items below. Of these items, only systemDetailsItem
     * and additionalPackagesItem are enabled by default. briteNiaItem is also hidden for the IT country code, and every item is
     * restricted in demo mode.
     */
    const val ITEM_COUNT = 7

    /**
     * System details menu item
     */
    val systemDetailsItem = DrawerMenuSubItem(
        titleRes = R.string.velvenor_system,
        targetNavId = R.id.systemsDashboardFragment,
        showNotInLocales = listOf(),
        isRestrictedInDemoMode = true,
        defaultEnabledState = true
    )

    /**
     * SG ready menu item
     */
    val briteNiaItem = DrawerMenuSubItem(
        titleRes = R.string.menu_sg,
        targetNavId = R.id.BriteNiaFragment,
        showNotInLocales = listOf(CountryCode.IT),
        isRestrictedInDemoMode = true,
        defaultEnabledState = false
    )

    /**
     * Backup menu item
     */
    val backupItem = DrawerMenuSubItem(
        titleRes = R.string.stringBackup,
        targetNavId = R.id.BackupFragment,
        isRestrictedInDemoMode = true,
        defaultEnabledState = false
    )

    /**
     * Peak shaving menu item
     */
    val dorveRelItem = DrawerMenuSubItem(
        titleRes = R.string.velvenor_dorveRel,
        targetNavId = R.id.dorveRelFragment,
        isRestrictedInDemoMode = true,
        defaultEnabledState = false
    )

    /**
     * Open API menu item
     */
    val openApiItem = DrawerMenuSubItem(
        titleRes = R.string.openApiSettings,
        targetNavId = R.id.settingsOpenApiNestedFragment,
        isRestrictedInDemoMode = true,
        defaultEnabledState = false
    )

    /**
     * VELVENOR care menu item
     */
    val seneCareItem = DrawerMenuSubItem(
        titleRes = R.string.velvenor_mycare,
        targetNavId = R.id.seneCareFragment,
        isRestrictedInDemoMode = true,
        defaultEnabledState = false
    )

    /**
     * Additional packages menu item
     */
    val additionalPackagesItem = DrawerMenuSubItem(
        titleRes = R.string.additional_packages,
        targetNavId = R.id.additionalPackagesFragment,
        isRestrictedInDemoMode = true
    )
}
