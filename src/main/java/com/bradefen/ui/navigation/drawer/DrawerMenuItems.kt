/*
 * Defines the drawer's top-level entries as shared constants. Each entry pairs a title, an
 * optional icon and a navigation target with flags that the drawer view model reads while it
 * builds the menu. When the menu is built from a config's item map, an entry is dropped if the
 * current country code is in its showNotInLocales. It is also dropped if additional items are
 * hidden and the entry is not isAvailableWithoutSystems. Entries with an icon become expandable
 * rows, and entries without one become small or plain rows.
 */
package com.bradefen.ui.navigation.drawer

import com.bradefen.R
import app.system.CountryCode

/**
 * Instantiation of all enabled [DrawerMenuItem]
 */
object DrawerMenuItems {

    /**
     * Restricted in demo mode, yet still listed while additional items are hidden.
     */
    val homeItem = DrawerMenuItem(
        titleRes = R.string.menu_home,
        iconRes = R.drawable.ic_home,
        targetNavId = R.id.DashboardFragment,
        isRestrictedInDemoMode = true,
        isAvailableWithoutSystems = true
    )

    /**
     * Put in the menu only for a Keycloak login (DrawerMenuConfigFactory).
     */
    val electricityTariffSettingsItem = DrawerMenuItem(
        titleRes = R.string.electricity_tariffs_title,
        iconRes = R.drawable.ic_energy,
        targetNavId = R.id.electricityTariffSettings
    )

    /**
     * Has no target of its own; its seven sub items, in this order, fill the expandable row, and
     * the entry only appears while additional items are visible.
     */
    val systemItem = DrawerMenuItem(
        titleRes = R.string.systems,
        iconRes = R.drawable.ic_systems,
        subItemList = listOf(
            DrawerSystemSubItems.systemDetailsItem,
            DrawerSystemSubItems.briteNiaItem,
            DrawerSystemSubItems.backupItem,
            DrawerSystemSubItems.dorveRelItem,
            DrawerSystemSubItems.openApiItem,
            DrawerSystemSubItems.seneCareItem,
            DrawerSystemSubItems.additionalPackagesItem
        ),
        isRestrictedInDemoMode = true
    )

    /**
     * Not isAvailableWithoutSystems, so it is also left out until additional items are visible.
     */
    val systemSettingsItem = DrawerMenuItem(
        titleRes = R.string.general_systemsettings,
        iconRes = R.drawable.ic_settings,
        targetNavId = R.id.settingsFragment,
        isRestrictedInDemoMode = true
    )

    /**
     * Its DocsFragment target makes the view model store this entry's row in selectedItem on each
     * build.
     */
    val documentsItem = DrawerMenuItem(
        titleRes = R.string.menu_docs,
        iconRes = R.drawable.ic_docs,
        targetNavId = R.id.DocsFragment,
        isAvailableWithoutSystems = true
    )

    /**
     * Left out of the menu when the country code is IT or AU.
     */
    val messageCenterItem = DrawerMenuItem(
        titleRes = R.string.menu_communications,
        iconRes = R.drawable.ic_messages,
        targetNavId = R.id.MessageCenterFragment,
        showNotInLocales = listOf(CountryCode.IT, CountryCode.AU),
        isRestrictedInDemoMode = true,
        isAvailableWithoutSystems = true
    )

    /**
     * A menu item opens its target before its web link, so this opens the voice assistant
     * selection (DrawerMenuFragment's action table).
     */
    val voiceAssistantItem = DrawerMenuItem(
        titleRes = R.string.menu_alexa,
        iconRes = R.drawable.ic_link,
        weblinkRes = R.string.alexa_skill_url,
        targetNavId = R.id.voiceAssistant,
        showNotInLocales = listOf(CountryCode.IT, CountryCode.AU),
        isAvailableWithoutSystems = true
    )

    val chargingStationsItem = DrawerMenuItem(
        titleRes = R.string.menu_charging,
        iconRes = R.drawable.ic_charging,
        targetNavId = R.id.chargingDashboardFragment,
        isAvailableWithoutSystems = true
    )

    val helpItem = DrawerMenuItem(
        titleRes = R.string.menu_help,
        iconRes = R.drawable.ic_help_24dp,
        targetNavId = R.id.helpFragment,
        isAvailableWithoutSystems = true
    )

    /**
     * Its target is in the view model's excluded list, so the row is only added outside production
     * releases; styleGuideItem is handled the same way.
     */
    val debugScreenItem = DrawerMenuItem(
        titleRes = R.string.debug_menu_debug,
        iconRes = android.R.drawable.ic_menu_compass,
        targetNavId = R.id.DebugDashboardFragment,
        isAvailableWithoutSystems = true
    )

    val styleGuideItem = DrawerMenuItem(
        titleRes = R.string.styleguide_menu,
        iconRes = android.R.drawable.ic_menu_search,
        targetNavId = R.id.StyleGuideFragment,
        isAvailableWithoutSystems = true
    )

    /**
     * Has no icon and is flagged as additional, so it becomes a plain MenuItemViewModel rather
     * than a small row; dataProtectionItem and imprintItem are built the same way.
     */
    val firebaseTrackingItem = DrawerMenuItem(
        titleRes = R.string.firebase_analytics,
        targetNavId = R.id.settingsFirebaseFragment,
        isAdditionalMenuItem = true,
        isAvailableWithoutSystems = true
    )

    val dataProtectionItem = DrawerMenuItem(
        titleRes = R.string.menu_datenschutz,
        targetNavId = R.id.dataProtectionFragment,
        isAdditionalMenuItem = true,
        isAvailableWithoutSystems = true
    )

    /**
     * Despite isAdditionalMenuItem, isAvailableWithoutSystems keeps it listed while additional
     * items are hidden.
     */
    val imprintItem = DrawerMenuItem(
        titleRes = R.string.menu_impressum,
        targetNavId = R.id.ImprintFragment,
        isAdditionalMenuItem = true,
        isAvailableWithoutSystems = true
    )
}
