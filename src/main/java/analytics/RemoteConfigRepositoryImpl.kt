/*
 * Reads remote configuration values by string key from a RemoteConfigDataSource, parses the JSON
 * ones with Moshi into DTOs and maps them to domain types: FAQ sections, popup announcements,
 * forced-update info, system-state info and dashboard zero-value info. The JSON-reading methods
 * catch any exception, log it and return null, an empty list or a Failure instead of throwing.
 * Dismissals are stored and read back through FirebasePreferences. getAnnouncements emits the list
 * once and then re-reads it on each change signal for the announcement key. checkForUpdate keeps
 * polling on the main dispatcher at an interval chosen by build type.
 */
package analytics

import app.analytics2.AppConfig
import app.base.DispatcherProvider
import app.config2.DashboardZeroValuesInfo
import app.config2.ForceUpdateInfo
import app.config2.SystemStateInformation
import app.energy.toErrorResult
import app.i18n.LocalizedItemsSource
import app.remoteconfig2.RemoteConfigDataSource
import app.result.ApiErrorBase
import app.result.Result
import preferences.FirebasePreferences
import app.system.toSystemLocale
import app.energy.intervalFlow
import logging.Logger
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.bradefen.data.features.help.faq.model.FaqsDto
import com.bradefen.data.repositories.firebase.models.DashboardZeroValuesInfoDto
import com.bradefen.data.repositories.firebase.models.ForceUpdateInfoDto
import com.bradefen.data.repositories.firebase.models.PopupInformationDto
import com.bradefen.data.repositories.firebase.models.SystemStateInformationDto
import com.bradefen.data.repositories.firebase.models.toControlMode
import com.bradefen.data.repositories.firebase.models.toForceUpdateInfo
import com.bradefen.data.repositories.firebase.models.toHardwareGeneration
import com.bradefen.data.repositories.firebase.models.toSystemStateInfo
import com.bradefen.data.repositories.firebase.models.toZeroValuesInfo
import faq.FaqSection
import faq.mapping.toLocalizedSections
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import popup.PopupInfoContent
import popup.PopupInformation

/**
 * Holds no mutable state of its own; every call reads the data source afresh and builds a new
 * Moshi instance.
 */
class RemoteConfigRepositoryImpl(
    private val firebasePreferences: FirebasePreferences,
    private val appCoroutineDispatchers: DispatcherProvider,
    private val firebaseRemoteConfigDataSource: RemoteConfigDataSource,
) : AppConfig,
    LocalizedItemsSource {

    override fun getItemsForLocale(
        currentLocale: Locale,
    ): Result<List<FaqSection>, ApiErrorBase> {
        return try {
            val faqListString =
                firebaseRemoteConfigDataSource.getString(FIREBASE_FAQ_LIST_KEY)

            // A null from fromJson and an empty mapped list both give NoContent, so only a
            // non-empty section list becomes Success.
            Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                .adapter(FaqsDto::class.java)
                .fromJson(faqListString)
                ?.toLocalizedSections(currentLocale.toSystemLocale())
                ?.takeIf { it.isNotEmpty() }
                ?.let { data -> Result.Success(data) }
                ?: Result.NoContent
        } catch (e: Exception) {
            Logger.d(e)
            // Any exception, whether from malformed JSON or from the mapping, is turned into a
            // Failure.
            Result.Failure(e.toErrorResult())
        }
    }

    /**
     * The first emit hands collectors the current list before any change arrives. The payload of
     * each change signal is ignored and the whole list is parsed again. Because
     * getAnnouncementList returns an empty list on errors, a bad value emits an empty list rather
     * than ending the flow.
     */
    override fun getAnnouncements(): Flow<List<PopupInformation>> = flow {
        emit(getAnnouncementList())
        firebaseRemoteConfigDataSource.observeRemoteConfigByKey(
            FIREBASE_POPUP_ANNOUNCEMENT,
        ).collect {
            emit(getAnnouncementList())
        }
    }

    /**
     * Reads the boolean stored under the app-rating key, with no error handling.
     */
    override fun isUpdateAvailable(): Boolean = firebaseRemoteConfigDataSource
        .getBoolean(FIREBASE_APP_RATING_ACTIVE_KEY)

    override fun getUpdateInfo(isStoreBuild: Boolean, versionName: String): ForceUpdateInfo? =
        try {
            // Store builds read the release key, and every other build reads the debug key.
            val key = if (isStoreBuild) FIREBASE_FORCE_UPDATE_KEY else FIREBASE_FORCE_UPDATE_KEY_DEBUG
            val forceUpdateInfoString = firebaseRemoteConfigDataSource
                .getString(key)

            Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                .adapter(ForceUpdateInfoDto::class.java)
                .fromJson(forceUpdateInfoString)
                ?.toForceUpdateInfo()
                ?.takeIf { it.isUpdateRequired(versionName) }
        } catch (e: Exception) {
            Logger.d(e)
            null
        }

    override suspend fun checkForUpdate(
        isStoreBuild: Boolean,
        noInfoCallback: () -> Unit,
        infoCallback: () -> Unit,
    ) {
        // The interval is 3600 seconds (one hour) for store builds and 60 seconds otherwise.
        val checkFrequencyInSeconds = if (isStoreBuild) 3600L else 60L
        val interval = checkFrequencyInSeconds
            .seconds

        // Suspends until intervalFlow completes or the caller's coroutine is cancelled. An
        // upstream error invokes noInfoCallback once and then ends collection. Exceptions thrown
        // inside the collect block are not caught by this catch.
        withContext(appCoroutineDispatchers.main) {
            intervalFlow(interval)
                .catch { noInfoCallback() }
                .collect {
                    firebaseRemoteConfigDataSource.checkInfoAvailability(
                        noInfoCallback = noInfoCallback,
                        infoCallback = infoCallback,
                    )
                }
        }
    }

    override fun getAnnouncementList(): List<PopupInformation> {
        return try {
            val announcementListString = firebaseRemoteConfigDataSource
                .getString(FIREBASE_POPUP_ANNOUNCEMENT)

            val announcements = Moshi.Builder()
                .add(KotlinJsonAdapterFactory())
                .build()
                .adapter<List<PopupInformationDto>>(
                    Types.newParameterizedType(List::class.java, PopupInformationDto::class.java),
                )
                .fromJson(announcementListString)
                ?.map { informationDto ->
                    PopupInformation(
                        id = informationDto.id,
                        date = LocalDate.parse(
                            informationDto.date,
                            DateTimeFormatter.ofPattern(LOCAL_DATE_PATTERN),
                        ),
                        systemTargets = informationDto.systemTargets.map { it.toHardwareGeneration() },
                        abilityTargets = informationDto.abilityTargets
                            .orEmpty()
                            .map { it.toControlMode() },
                        languages = informationDto.languages.map {
                            // Each language key is mapped to its title and message, giving a map
                            // from language key to content.
                            it.key to PopupInfoContent(
                                title = it.value.title,
                                message = it.value.message,
                            )
                        }.toMap(),
                    )
                } ?: emptyList()

            announcements
        } catch (e: Exception) {
            // Logs through Logger.log with a prefix, unlike the other methods, which use Logger.d.
            Logger.log("--> $e")
            emptyList()
        }
    }

    override fun dismissAnnouncement(name: String) {
        // hasFeature reads this stored dismissal back.
        firebasePreferences.dismiss(name)
    }

    /**
     * The stored number is read as minutes, so 30 gives a 30-minute Duration. The value is read
     * again on every access.
     */
    override val updateCheckInterval: Duration
        get() = firebaseRemoteConfigDataSource
            .getLong(FIREBASE_CHECK_FREQUENCY_KEY)
            .let { Duration.ofMinutes(it) }

    /**
     * Returns null on any failure or on a JSON null, while an empty JSON array gives an empty
     * list.
     */
    override fun getDeviceTypes(): List<SystemStateInformation>? {
        return try {
            val systemStateInformationString = firebaseRemoteConfigDataSource
                .getString(FIREBASE_SYSTEM_STATE_INFORMATION_KEY)

            Moshi.Builder()
                .add(KotlinJsonAdapterFactory())
                .build()
                .adapter<List<SystemStateInformationDto>>(
                    Types.newParameterizedType(List::class.java, SystemStateInformationDto::class.java),
                )
                .fromJson(systemStateInformationString)
                ?.map { it.toSystemStateInfo() }
        } catch (e: java.lang.Exception) {
            Logger.d(e)
            null
        }
    }

    override fun getUpdateStatus(isStoreBuild: Boolean): DashboardZeroValuesInfo? {
        return try {
            val key = if (isStoreBuild) FIREBASE_ZERO_VALUES_KEY else FIREBASE_ZERO_VALUES_KEY_DEBUG
            val cancelUpdateInfoString = firebaseRemoteConfigDataSource
                .getString(key)

            Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                .adapter(DashboardZeroValuesInfoDto::class.java)
                .fromJson(cancelUpdateInfoString)
                ?.toZeroValuesInfo()
                ?.takeIf { it.shouldShow() }
        } catch (e: Exception) {
            Logger.d(e)
            null
        }
    }

    override fun hasFeature(name: String?): Boolean {
        // Returns true only for a non-null name that was passed to dismissAnnouncement. A null
        // name returns false without reading preferences.
        return name != null && firebasePreferences.isDismissed(name)
    }

    /**
     * Holds the remote config keys, each release/debug pair chosen by isStoreBuild, and the
     * announcement date pattern.
     */
    companion object {
        private const val FIREBASE_FAQ_LIST_KEY = "faq_list"
        private const val FIREBASE_POPUP_ANNOUNCEMENT = "popup_information"
        private const val FIREBASE_APP_RATING_ACTIVE_KEY = "is_app_rating_active"
        private const val FIREBASE_FORCE_UPDATE_KEY = "force_update"
        private const val FIREBASE_FORCE_UPDATE_KEY_DEBUG = "force_update_debug"
        private const val FIREBASE_CHECK_FREQUENCY_KEY = "cache_duration_in_minutes"
        private const val FIREBASE_SYSTEM_STATE_INFORMATION_KEY = "system_state_information"
        private const val FIREBASE_ZERO_VALUES_KEY = "dashboard_zero_values_information"
        private const val FIREBASE_ZERO_VALUES_KEY_DEBUG = "dashboard_zero_values_information_debug"
        private const val LOCAL_DATE_PATTERN = "yyyy.MM.dd"
    }
}
