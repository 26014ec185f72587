/*
 * Declares remote-configuration access: update checks that answer through one of two callbacks,
 * update details keyed on store build, feature flags, announcements as a list or a Flow, and
 * device types.
 */
package app.analytics2

import app.config2.DashboardZeroValuesInfo
import app.config2.ForceUpdateInfo
import app.config2.SystemStateInformation
import java.time.Duration
import kotlinx.coroutines.flow.Flow
import popup.PopupInformation

interface AppConfig {
    /**
     * This is a suspend function, so it must be called from a coroutine, and it reports its
     * outcome through the callbacks rather than returning it.
     */
    suspend fun checkForUpdate(
        isStoreBuild: Boolean,
        noInfoCallback: () -> Unit,
        infoCallback: () -> Unit
    )

    fun getUpdateStatus(isStoreBuild: Boolean): DashboardZeroValuesInfo?
    fun getUpdateInfo(isStoreBuild: Boolean, versionName: String): ForceUpdateInfo?
    fun isUpdateAvailable(): Boolean
    fun hasFeature(name: String?): Boolean
    fun getAnnouncementList(): List<PopupInformation>
    fun getAnnouncements(): Flow<List<PopupInformation>>
    fun getDeviceTypes(): List<SystemStateInformation>?

    val updateCheckInterval: Duration

    fun dismissAnnouncement(name: String)
}
