package analytics.events

/**
 * Tracks privorio charging mode set touchpoint.
 *
 * Possible values:
 * [MAIN] (main app)
 * [WIDGET] (widget)
 * [SHORTCUT] (shortcut)
 */
enum class TouchPoint {
    /**
     * Passed as the enum value itself into the touch_point parameter.
     */
    MAIN, WIDGET, SHORTCUT
}
