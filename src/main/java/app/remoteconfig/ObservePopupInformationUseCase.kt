/*
 * Turns the stream of remote-config announcements into a stream stating whether the currently
 * selected system has a popup to show. Each emission is filtered against the selected system's
 * product generation and country-config features, and entries for which hasFeature(id) is true are
 * dropped. The newest remaining entry is rendered in the device language or else the profile
 * language. Unlike GetPopupInformationUseCase, it looks at one system and yields at most one popup
 * per emission. An upstream error ends the flow with a single NoInfoAvailable.
 */
package app.remoteconfig

import app.analytics2.AppConfig
import app.repository.SystemRepository
import app.state.StateFormatter
import app.system.ProductGeneration
import repository.UserRepository
import home.HomeFeature
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx3.await
import popup.AbilityTarget
import popup.PopupInformation
import popup.SystemTarget
import timber.log.Timber

class ObservePopupInformationUseCase(
    private val systemRepository: SystemRepository,
    private val remoteConfigRepository: AppConfig,
    private val userRepo: UserRepository,
    private val localizationRepository: StateFormatter,
) {
    /**
     * NoInfoAvailable covers both no matching announcement and a newest match without text in
     * either language; Available carries the announcement id as name plus the chosen title and
     * message.
     */
    sealed class PopupInformationState {
        data object NoInfoAvailable : PopupInformationState()
        class Available(val name: String, val date: LocalDate, val title: String, val message: String) :
            PopupInformationState()
    }

    /**
     * Any-of rule against the single selected generation: ANY matches, UNKNOWN never does, an
     * empty list gives false. Example: selected HOME_E4 with targets [H4, E4] returns true through
     * E4.
     */
    private fun matchesGenerations(
        currentSelectedProductGeneration: ProductGeneration,
        systemTargets: List<SystemTarget>,
    ): Boolean {
        var matching = false

        systemTargets.forEach { t ->
            when (t) {
                SystemTarget.V2 -> if (matching || currentSelectedProductGeneration == ProductGeneration.V2) matching = true
                SystemTarget.V3 -> if (matching || currentSelectedProductGeneration == ProductGeneration.V3) matching = true
                SystemTarget.H4 -> if (matching || currentSelectedProductGeneration == ProductGeneration.HOME_4) matching = true
                SystemTarget.E4 -> if (matching || currentSelectedProductGeneration == ProductGeneration.HOME_E4) matching = true
                SystemTarget.P4 -> if (matching || currentSelectedProductGeneration == ProductGeneration.HOME_P4) matching = true
                SystemTarget.ANY -> matching = true
                SystemTarget.UNKNOWN -> {}
            }
        }

        return matching
    }

    /**
     * True if any target is ANY or names a feature in the selected system's country configs;
     * BACKUP_POWER maps to EMERGENCY_POWER_RESERVE. An empty or UNKNOWN-only list returns false.
     */
    private fun matchesAbilities(abilityTargets: List<AbilityTarget>, availableProductAbilities: List<HomeFeature>): Boolean {
        var matching = false
        abilityTargets.forEach { t ->
            when (t) {
                AbilityTarget.SG_READY ->
                    if (
                        matching ||
                        availableProductAbilities.contains(HomeFeature.SG_READY)
                    ) {
                        matching = true
                    }
                AbilityTarget.OPEN_API ->
                    if (
                        matching ||
                        availableProductAbilities.contains(HomeFeature.OPEN_API)
                    ) {
                        matching = true
                    }
                AbilityTarget.PRIVORIO ->
                    if (
                        matching ||
                        availableProductAbilities.contains(HomeFeature.PRIVORIO)
                    ) {
                        matching = true
                    }

                AbilityTarget.BACKUP_POWER ->
                    if (
                        matching ||
                        availableProductAbilities.contains(HomeFeature.EMERGENCY_POWER_RESERVE)
                    ) {
                        matching = true
                    }

                AbilityTarget.PEAK_SHAVING ->
                    if (
                        matching ||
                        availableProductAbilities.contains(HomeFeature.PEAK_SHAVING)
                    ) {
                        matching = true
                    }

                AbilityTarget.ANY -> matching = true
                AbilityTarget.UNKNOWN -> {}
            }
        }

        return matching
    }

    operator fun invoke(): Flow<PopupInformationState> =
        remoteConfigRepository
            .getAnnouncements()
            .map { allAnnouncements ->
                val system = systemRepository.getSelectedSystem()
                // The selected system is read inside this map, so a change of selection only takes
                // effect when the announcements flow emits again.
                allAnnouncements.filter {
                    // All three checks must pass; && short-circuits, so hasFeature is only queried
                    // for entries that already match the system.
                    matchesGenerations(system.productGeneration, it.systemTargets) &&
                        matchesAbilities(it.abilityTargets, system.getCountryConfigs()) &&
                        !remoteConfigRepository.hasFeature(it.id)
                }.sortedWith(DateDescendingComparator())
            }.map {
                // An empty filtered list gives NoInfoAvailable without reading the user or the
                // locale.
                if (it.isEmpty()) {
                    PopupInformationState.NoInfoAvailable
                } else {
                    // pick the entry with the latest date
                    it.maxBy { p -> p.date }.let f@{ y: PopupInformation ->

                        val userLanguageCode = userRepo.observeUser(remoteConfigRepository.updateCheckInterval).map { it.languageCode }.await()

                        // only pick entry where message is provided in users set language. Otherwise fall back to the profile language
                        val currentLanguage = localizationRepository.currentLocale()
                        // Only the newest entry is tried. Example: newest entry has text only in
                        // fr, device language de, profile en, so the result is NoInfoAvailable
                        // even when an older entry has de or en text.
                        val ly =
                            y.languages[currentLanguage.language] ?: y.languages[userLanguageCode]
                                ?: return@f PopupInformationState.NoInfoAvailable

                        return@f PopupInformationState.Available(
                            name = y.id,
                            date = y.date,
                            title = ly.title,
                            message = ly.message,
                        )
                    }
                }
            }.catch { e ->
                Timber.d(e)
                // catch only handles exceptions from the stages above it; after this emission the
                // flow completes, so later announcement changes are no longer observed.
                emit(PopupInformationState.NoInfoAvailable)
            }

    /**
     * Puts later dates first; sortedWith is stable and maxBy returns the first greatest element,
     * so among equal dates the one earliest in the announcement list wins.
     */
    private class DateDescendingComparator : Comparator<PopupInformation> {
        override fun compare(po1: PopupInformation, po2: PopupInformation): Int =
            compareValues(po2.date, po1.date)
    }
}
