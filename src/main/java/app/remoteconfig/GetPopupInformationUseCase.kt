/*
 * Builds the list of popups that apply to any of the user's systems from the remote-config
 * announcement list. invoke first gathers the product generation and country-config features of
 * every system, plus the device locale and the profile language. It then keeps each announcement
 * whose system targets and ability targets each match at least one of those, and whose text exists
 * in one of the two languages. The survivors are mapped to ConfiguredPopup, and an exception
 * anywhere becomes a Failure result instead of propagating.
 */
package app.remoteconfig

import app.analytics2.AppConfig
import app.energy.toErrorResult
import app.repository.SystemRepository
import app.result.ApiErrorBase
import app.state.StateFormatter
import app.system.ProductGeneration
import repository.UserRepository
import home.HomeFeature
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.rx3.await
import popup.AbilityTarget
import popup.ConfiguredPopup
import popup.SystemTarget
import timber.log.Timber
import kotlin.coroutines.coroutineContext

class GetPopupInformationUseCase(
    private val systemRepository: SystemRepository,
    private val remoteConfigRepository: AppConfig,
    private val userRepo: UserRepository,
    private val localizationRepository: StateFormatter,
) {
    /**
     * Success may carry an empty list when nothing matches; Failure wraps the caught exception
     * converted by toErrorResult.
     */
    sealed interface PopupInformationResult {
        data class Success(val data: List<ConfiguredPopup>) : PopupInformationResult
        data class Failure(val error: ApiErrorBase) : PopupInformationResult
    }

    suspend operator fun invoke(): PopupInformationResult {
        try {
            val currentLanguage = localizationRepository.currentLocale()
            val allSystems = systemRepository.getAllSystems()
            // One generation per system; duplicates are harmless because the matchers only test
            // contains.
            val dataAvailableOnUsersSystem = allSystems.map { it.productGeneration }
            // Features of all systems are pooled, so an ability target can match through a
            // different system than the one that matched the generation target.
            val availableProductAbilities = allSystems.map { it.getCountryConfigs() }.flatten()
            // Suspends until the profile language code is delivered; it is the fallback when the
            // device language has no text.
            val lang = userRepo.observeUser(remoteConfigRepository.updateCheckInterval).map { it.languageCode }.await()
            val filteredResult = remoteConfigRepository.getAnnouncementList()
                .filter { matchesGenerationTargets(it.systemTargets, dataAvailableOnUsersSystem) }
                .filter { matchesAbilityTargets(it.abilityTargets, availableProductAbilities) }
                .filter { // only pick entry where message is provided in users set language. Otherwise fall back to the profile language
                    // Example: device language de, profile en, entry texts for en only: the entry
                    // passes here and the map below picks the en text. With neither key present
                    // the entry is dropped, which keeps the !! below from throwing.
                    it.languages[currentLanguage.language] != null || it.languages[lang] != null
                }.map {
                    // for targets that realize the match we add the relevant popup
                    ConfiguredPopup(
                        it.id,
                        it.date,
                        it.languages[currentLanguage.language]
                            ?: it.languages[lang]!!,
                        remoteConfigRepository.hasFeature(it.id),
                    )
                }

            return PopupInformationResult.Success(
                filteredResult,
            )
        } catch (e: Exception) {
            Timber.d(e)
            // Cancellation also arrives here as an exception; ensureActive rethrows it when the
            // coroutine was cancelled, so a cancelled call is not reported as a Failure.
            coroutineContext.ensureActive()

            return PopupInformationResult.Failure(e.toErrorResult())
        }
    }

    /**
     * True when at least one target matches: ANY always does, UNKNOWN never does, and each named
     * target matches when its generation is among the user's systems. Example: targets [V3, P4]
     * with systems [V2, HOME_P4] gives no match, then a match, so true; an empty target list gives
     * false.
     */
    private fun matchesGenerationTargets(
        systemTargets: List<SystemTarget>,
        availableProductGenerations: List<ProductGeneration>,
    ): Boolean {
        var matching = false

        systemTargets.forEach { t ->
            when (t) {
                SystemTarget.V2 -> if (matching || availableProductGenerations.contains(ProductGeneration.V2)) matching = true
                SystemTarget.V3 -> if (matching || availableProductGenerations.contains(ProductGeneration.V3)) matching = true
                SystemTarget.H4 -> if (matching || availableProductGenerations.contains(ProductGeneration.HOME_4)) matching = true
                SystemTarget.E4 -> if (matching || availableProductGenerations.contains(ProductGeneration.HOME_E4)) matching = true
                SystemTarget.P4 -> if (matching || availableProductGenerations.contains(ProductGeneration.HOME_P4)) matching = true
                SystemTarget.ANY -> matching = true
                SystemTarget.UNKNOWN -> {}
            }
        }

        return matching
    }

    /**
     * Same any-of rule on features: BACKUP_POWER is checked against EMERGENCY_POWER_RESERVE, ANY
     * always matches, UNKNOWN never does, and an empty list yields false, so an announcement
     * without ability targets is never shown.
     */
    private fun matchesAbilityTargets(
        abilityTargets: List<AbilityTarget>,
        availableProductAbilities: List<HomeFeature>,
    ): Boolean {
        var matching = false
        abilityTargets.forEach { t ->
            when (t) {
                AbilityTarget.SG_READY -> if (matching || availableProductAbilities.contains(HomeFeature.SG_READY)) matching = true
                AbilityTarget.OPEN_API -> if (matching || availableProductAbilities.contains(HomeFeature.OPEN_API)) matching = true
                AbilityTarget.PRIVORIO -> if (matching || availableProductAbilities.contains(HomeFeature.PRIVORIO)) matching = true
                AbilityTarget.BACKUP_POWER -> if (matching || availableProductAbilities.contains(HomeFeature.EMERGENCY_POWER_RESERVE)) matching = true
                AbilityTarget.PEAK_SHAVING -> if (matching || availableProductAbilities.contains(HomeFeature.PEAK_SHAVING)) matching = true
                AbilityTarget.ANY -> matching = true
                AbilityTarget.UNKNOWN -> {}
            }
        }
        return matching
    }
}
