/*
 * Builds a DrawerMenuConfig from the current login state. One map pairs each DrawerSection with
 * its DrawerMenuItems entry, and the other pairs each DrawerSystemSection with its
 * DrawerSystemSubItems entry. The login type is read once per call, so a config reflects the login
 * at creation time and must be rebuilt to follow a change.
 */
package com.bradefen.ui.navigation.drawer

import app.login.LoginManager
import app.login.LoginType

class DrawerMenuConfigFactory {
    fun createConfig(authHandler: LoginManager): DrawerMenuConfig {
        val itemsMap = buildMap {
            // Only a LoggedInWithKeycloakAuth login gets the tariff entry. For any other login
            // type this key is absent, and getItem(ELECTRICITY_TARIFF_SETTINGS) throws.
            if (authHandler.getLoginType() == LoginType.LoggedInWithKeycloakAuth)
                put(DrawerSection.ELECTRICITY_TARIFF_SETTINGS, DrawerMenuItems.electricityTariffSettingsItem)
            put(DrawerSection.SYSTEM, DrawerMenuItems.systemItem)
            put(DrawerSection.DOCUMENTS, DrawerMenuItems.documentsItem)
            put(DrawerSection.MESSAGE_CENTER, DrawerMenuItems.messageCenterItem)
            put(DrawerSection.VOICE_ASSISTANT, DrawerMenuItems.voiceAssistantItem)
            put(DrawerSection.CHARGING_STATIONS, DrawerMenuItems.chargingStationsItem)
            put(DrawerSection.SYSTEM_SETTINGS, DrawerMenuItems.systemSettingsItem)
            put(DrawerSection.HELP, DrawerMenuItems.helpItem)
            put(DrawerSection.DEBUG_SCREEN, DrawerMenuItems.debugScreenItem)
            put(DrawerSection.STYLE_GUIDE, DrawerMenuItems.styleGuideItem)
            put(DrawerSection.IMPRINT, DrawerMenuItems.imprintItem)
            put(DrawerSection.FIREBASE_TRACKING, DrawerMenuItems.firebaseTrackingItem)
            put(DrawerSection.DATA_PROTECTION, DrawerMenuItems.dataProtectionItem)
        }

        val subItemsMap = buildMap {
            // Key and value names differ for SG_READY, PEAK_SHAVING and VELVENOR_CARE. These
            // pairings match the missing-product configs that DrawerMenuFragment picks for
            // BriteNiaFragment, dorveRelFragment and seneCareFragment.
            put(DrawerSystemSection.SYSTEM_DETAILS, DrawerSystemSubItems.systemDetailsItem)
            put(DrawerSystemSection.SG_READY, DrawerSystemSubItems.briteNiaItem)
            put(DrawerSystemSection.BACKUP, DrawerSystemSubItems.backupItem)
            put(DrawerSystemSection.PEAK_SHAVING, DrawerSystemSubItems.dorveRelItem)
            put(DrawerSystemSection.OPEN_API, DrawerSystemSubItems.openApiItem)
            put(DrawerSystemSection.VELVENOR_CARE, DrawerSystemSubItems.seneCareItem)
            put(DrawerSystemSection.ADDITIONAL_PACKAGES, DrawerSystemSubItems.additionalPackagesItem)
        }

        return DrawerMenuConfig(itemsMap, subItemsMap)
    }
}
