/*
 * Enumerates the directions a flower element's flow can take relative to the center.
 */
package app.dashboard3

enum class CenterDirection {
    TO_CENTER,
    FROM_CENTER,
    NONE,
    DYNAMIC
}
