package app.settings.data

import app.chart.resolution.ChartResolution
import app.di.AppConfig
import energy.unit.EnergyUnit
import app.energy.EnergyUnitMapper
import app.preferences.AppPreferences
import app.settings.domain.SettingsRepository
import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class AppSettingsRepository(
    private val appConfig: AppConfig,
    private val settingsPreferences: AppPreferences,
) : SettingsRepository {

    /**
     * There is no replay and one buffer slot with DROP_LATEST, so tryEmit never suspends. A new
     * value is dropped while one is still pending, and late collectors see only later changes.
     */
    private val stateFlow = MutableSharedFlow<ChartResolution>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_LATEST,
    )

    override val profileFlow: Flow<ChartResolution>
        get() = stateFlow

    override var firstLaunchTime: Long
        get() = settingsPreferences.timezoneIndicatorNextDate
        set(value) {
            settingsPreferences.setTimezoneIndicatorNextDate(value)
        }

    override var lastLoginTime: Long
        get() = settingsPreferences.showRatingReviewTime
        set(value) {
            settingsPreferences.setShowRatingReviewTime(value)
        }

    override var unit: EnergyUnit
        get() = EnergyUnitMapper.fromValue(settingsPreferences.energyUnit)
        set(unit) {
            settingsPreferences.setEnergyUnit(unit.value)
        }

    override val isFirstLaunch: Boolean
        get() = settingsPreferences.isInitialLaunch && settingsPreferences.changelogVersion == null

    override var profile: ChartResolution
        get() = settingsPreferences.dayResolution
        set(value) {
            settingsPreferences.setDayResolution(value)
            // Emits the value read back from preferences after it is stored.
            stateFlow.tryEmit(profile)
        }

    override fun isLegendSelected(legendName: String): Boolean {
        return settingsPreferences.isLegendEnabled(legendName)
    }

    override fun setNewLoginInfoShown(wasNewLoginInformationShown: Boolean) {
        settingsPreferences.setWasNewLoginInformationShown(wasNewLoginInformationShown)
    }

    override var isTermsAccepted: Boolean
        get() {
            var isDataPrivacyAccepted = settingsPreferences.isDataPrivacyAccepted
            // A legacy acceptance counts as accepted and is written back through the setter, so
            // later reads find it under the new key.
            if (!isDataPrivacyAccepted && settingsPreferences.isLegacyDataPrivacyAccepted) {
                isDataPrivacyAccepted = true
                isTermsAccepted = true
            }
            return isDataPrivacyAccepted
        }
        set(isAccepted) {
            settingsPreferences.setDataPrivacyAccepted(isAccepted)
        }

    override fun markFeatureSeen(featureName: String) {
        settingsPreferences.setNewFeatureName(featureName)
    }

    override fun setLegendSelected(legendName: String, isSelected: Boolean) {
        settingsPreferences.setLegendEnabled(legendName, isSelected)
    }

    override var isAnalyticsEnabled: Boolean
        get() = settingsPreferences.isScreenshotsEnabled
        set(enabled) {
            settingsPreferences.setScreenshotsEnabled(enabled)
        }

    override var isAppOpenedForTheFirstTime: Boolean
        get() = if (appConfig.isProductionRelease) {
            settingsPreferences.isAppOpenedForTheFirstTime
        } else {
            true
        }
        set(isAppOpenedForTheFirstTime) {
            settingsPreferences.setAppOpenedForTheFirstTime(isAppOpenedForTheFirstTime)
        }

    override fun hasSeenTutorial(): Boolean {
        val version = settingsPreferences.changelogVersion
        val currentVersion = appConfig.versionName
        // Returns true when no version is stored or the stored one sorts lower as a string. It
        // then records the current version, so the next call with the same version returns false.
        val shouldShowTutorial = version == null || version.compareTo(currentVersion) < 0
        if (shouldShowTutorial) {
            settingsPreferences.setChangelogVersion(currentVersion)
        }
        return shouldShowTutorial
    }

    private val storedTimestamp: Long
        get() = settingsPreferences.newFeatureTutorialSkippedDate

    override fun setLastSyncTime(epochSeconds: Long) {
        settingsPreferences.setNewFeatureTutorialSkippedDate(epochSeconds)
    }

    override fun shouldShowNewFeature(newFeatureName: String, areNewFeatureTutorialsAvailable: Boolean): Boolean {
        val previousDateTimeToBeAdded =
            Instant.ofEpochSecond(storedTimestamp)
        val currentDateTime = Instant.now()
        // True only for a feature other than the last one marked seen, more than a day after the
        // stored epoch-second time, and only when tutorials are available. A stored 0 reads as
        // 1970, so it passes the day check.
        return settingsPreferences.newFeatureName != newFeatureName &&
            currentDateTime.minus(1, ChronoUnit.DAYS) > previousDateTimeToBeAdded &&
            areNewFeatureTutorialsAvailable
    }

    override fun clear() {
        settingsPreferences.clearPreferences()
    }
}
