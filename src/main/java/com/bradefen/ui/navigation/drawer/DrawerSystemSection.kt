package com.bradefen.ui.navigation.drawer

/**
 * An enumeration of all active drawer menu item sections for
 * system menu items in the app
 */
enum class DrawerSystemSection {
    /**
     * Section for system details
     */
    SYSTEM_DETAILS,

    /**
     * Section for sg ready
     */
    SG_READY,

    /**
     * Section for backup
     */
    BACKUP,

    /**
     * Section for Peak Shaving
     */
    PEAK_SHAVING,

    /**
     * Section for open API
     */
    OPEN_API,

    /**
     * Section for VELVENOR care
     */
    VELVENOR_CARE,

    /**
     * Section for additional packages
     */
    ADDITIONAL_PACKAGES,
}
