package chart

import events.NavigationEvent

/**
 * Events of the wallbox selector on the privorio details screen.
 */
sealed class WallboxSelectorEvents : NavigationEvent() {
    /**
     * Opens the selector dialog that lists the system's wallboxes.
     */
    object ShowWallboxSelector : WallboxSelectorEvents()
}
