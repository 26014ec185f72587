/*
 * Holds build settings, the selectable environments with an optional default, and the device type.
 */
package app.di

data class AppConfig(
    val appName: String,
    val packageName: String,
    val isReleaseBuild: Boolean,
    val isProdBuild: Boolean,
    val versionName: String,
    val versionCode: Int,
    val apiUrlFlavor: String,
    val supportEmail: String,
    val environments: List<AppEnvironment>,
    val defaultEnvironment: AppEnvironment?,
    val deviceType: DeviceType
) {
    /**
     * True only when both the release and prod flags are set.
     */
    val isProductionRelease: Boolean get() = isReleaseBuild && isProdBuild
}
