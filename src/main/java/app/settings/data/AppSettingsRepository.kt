/*
 * Implements AppPreferences by passing each read and write to the injected preferences store,
 * adding a few rules on top. A chart resolution change is written first and then pushed to
 * collectors of getProfileFlow. Some reads combine stored values: first launch needs the
 * first-open flag and no stored changelog version, terms acceptance moves a legacy flag forward,
 * and new-feature prompts depend on a stored name and timestamp. hasSeenTutorial stores the
 * current version, which changes what isFirstLaunch returns afterwards.
 */
package app.settings.data

import app.chart.resolution.ChartResolution
import app.di.AppConfig
import energy.unit.EnergyUnit
import app.energy.EnergyUnitMapper
import app.preferences.AppPreferences
import app.prefs.AppPreferences as SettingsPreferences
import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class AppSettingsRepository(
    private val appConfig: AppConfig,
    private val settingsPreferences: SettingsPreferences,
) : AppPreferences {

    /**
     * With no replay, only collectors subscribed at the moment of a change see it. One buffer slot
     * lets tryEmit succeed without suspending, and when a slow collector leaves that slot full,
     * the newer value is dropped.
     */
    private val stateFlow = MutableSharedFlow<ChartResolution>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_LATEST,
    )

    override fun getProfileFlow(): Flow<ChartResolution> = stateFlow

    override fun getFirstLaunchTime(): Long = settingsPreferences.getTimezoneIndicatorNextDate()

    override fun setFirstLaunchTime(time: Long) {
        settingsPreferences.setTimezoneIndicatorNextDate(time)
    }

    override fun getLastLoginTime(): Long = settingsPreferences.getShowRatingReviewTime()

    override fun setLastLoginTime(time: Long) {
        settingsPreferences.setShowRatingReviewTime(time)
    }

    override fun getUnit(): EnergyUnit = EnergyUnitMapper.fromValue(settingsPreferences.getEnergyUnit())

    override fun setUnit(unit: EnergyUnit) {
        settingsPreferences.setEnergyUnit(unit.qualifier)
    }

    /**
     * Returns false once any changelog version is stored, which hasSeenTutorial does the first
     * time it returns true.
     */
    override fun isFirstLaunch(): Boolean =
        settingsPreferences.isAppOpenedForTheFirstTime() && settingsPreferences.getChangelogVersion() == null

    override fun getProfile(): ChartResolution = settingsPreferences.getDayResolution()

    override fun setProfile(profile: ChartResolution) {
        settingsPreferences.setDayResolution(profile)
        // Emits the value read back after the write, not the argument, and the value is lost when
        // nothing is collecting.
        stateFlow.tryEmit(getProfile())
    }

    override fun isLegendSelected(legendName: String): Boolean {
        return settingsPreferences.isLegendEnabled(legendName)
    }

    override fun isNewLoginInfoShown(): Boolean = settingsPreferences.wasNewLoginInformationShown()

    override fun setNewLoginInfoShown(wasNewLoginInformationShown: Boolean) {
        settingsPreferences.setWasNewLoginInformationShown(wasNewLoginInformationShown)
    }

    /**
     * When only the legacy flag is true, this writes true to the current flag so later calls read
     * it directly. This method never writes false.
     */
    override fun isTermsAccepted(): Boolean {
        var isDataPrivacyAccepted = settingsPreferences.isDataPrivacyAccepted()
        if (!isDataPrivacyAccepted && settingsPreferences.isLegacyDataPrivacyAccepted()) {
            isDataPrivacyAccepted = true
            setTermsAccepted(true)
        }
        return isDataPrivacyAccepted
    }

    override fun setTermsAccepted(isAccepted: Boolean) {
        settingsPreferences.setDataPrivacyAccepted(isAccepted)
    }

    override fun markFeatureSeen(featureName: String) {
        settingsPreferences.setNewFeatureName(featureName)
    }

    override fun setLegendSelected(legendName: String, isSelected: Boolean) {
        settingsPreferences.setLegendEnabled(legendName, isSelected)
    }

    override fun setAnalyticsEnabled(enabled: Boolean) {
        settingsPreferences.setScreenshotsEnabled(enabled)
    }

    /**
     * Non-production builds always report true, whatever is stored, while isFirstLaunch reads the
     * stored flag directly.
     */
    override fun isAppOpenedForTheFirstTime(): Boolean = if (appConfig.isProductionRelease) {
        settingsPreferences.isAppOpenedForTheFirstTime()
    } else {
        true
    }

    override fun setAppOpenedForTheFirstTime(isAppOpenedForTheFirstTime: Boolean) {
        settingsPreferences.setAppOpenedForTheFirstTime(isAppOpenedForTheFirstTime)
    }

    override fun hasSeenTutorial(): Boolean {
        val version = settingsPreferences.getChangelogVersion()
        val currentVersion = appConfig.versionName
        // Returns true when no version is stored or the stored one is lower, part by part. It
        // then records the current version, so the next call with the same version returns false.
        val shouldShowTutorial = version == null || compareVersionNames(version, currentVersion) < 0
        if (shouldShowTutorial) {
            settingsPreferences.setChangelogVersion(currentVersion)
        }
        return shouldShowTutorial
    }

    /**
     * Epoch seconds, written by setLastSyncTime and read by shouldShowNewFeature.
     */
    private val storedTimestamp: Long
        get() = settingsPreferences.getNewFeatureTutorialSkippedDate()

    override fun setLastSyncTime(epochSeconds: Long) {
        settingsPreferences.setNewFeatureTutorialSkippedDate(epochSeconds)
    }

    /**
     * True only when the stored feature name differs, the stored time is more than one day before
     * now, and tutorials are available. Example: if the stored time is 1,000,000 s and now is
     * 1,080,000 s, then now minus 86,400 s is 993,600 s, which is not later than the stored time,
     * so the result is false.
     */
    override fun shouldShowNewFeature(newFeatureName: String, areNewFeatureTutorialsAvailable: Boolean): Boolean {
        val previousDateTimeToBeAdded =
            Instant.ofEpochSecond(storedTimestamp)
        val currentDateTime = Instant.now()
        return settingsPreferences.getNewFeatureName() != newFeatureName &&
            currentDateTime.minus(1, ChronoUnit.DAYS) > previousDateTimeToBeAdded &&
            areNewFeatureTutorialsAvailable
    }

    override fun clear() {
        settingsPreferences.clearPreferences()
    }
}

/** Compares two version names part by part, as numbers where both parts start with one. */
internal fun compareVersionNames(a: String, b: String): Int {
    // A missing part counts as 0, so 1.2 and 1.2.0 compare equal.
    val left = a.split('.')
    val right = b.split('.')
    for (i in 0 until maxOf(left.size, right.size)) {
        val l = left.getOrElse(i) { "0" }
        val r = right.getOrElse(i) { "0" }
        // Leading digits are compared as numbers, so 10 is greater than 9. If either part has no
        // leading digits, or the numbers match, the whole parts are compared as strings, so
        // 1.2-beta sorts after 1.2.
        val ln = l.takeWhile(Char::isDigit).toIntOrNull()
        val rn = r.takeWhile(Char::isDigit).toIntOrNull()
        val result = if (ln != null && rn != null && ln != rn) ln.compareTo(rn) else l.compareTo(r)
        // The first unequal part decides. Only the sign is meaningful, because a string comparison
        // can return any magnitude.
        if (result != 0) return result
    }
    return 0
}
