/*
 * Device kinds, each paired with a lowercase text label.
 */
package app.di

enum class DeviceType(val text: String) {
    SMARTPHONE("mobile"),
    TABLET("tablet")
}
