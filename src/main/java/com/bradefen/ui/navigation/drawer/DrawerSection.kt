package com.bradefen.ui.navigation.drawer

/**
 * An enumeration of all active drawer menu item sections in the app
 */
enum class DrawerSection {
    /**
     * Items targeting the debug and style guide screens are built only outside production
     * releases.
     */
    ELECTRICITY_TARIFF_SETTINGS,

    SYSTEM,

    SYSTEM_SETTINGS,

    DOCUMENTS,

    MESSAGE_CENTER,

    VOICE_ASSISTANT,

    CHARGING_STATIONS,

    HELP,

    DEBUG_SCREEN,

    STYLE_GUIDE,

    IMPRINT,

    FIREBASE_TRACKING,

    DATA_PROTECTION,
}
