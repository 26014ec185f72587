/*
 * Describes one dated popup, its system and ability targets, and its text per language key.
 */
package popup

import java.time.LocalDate

data class PopupInformation(
    val id: String,
    val date: LocalDate,
    val systemTargets: List<SystemTarget>,
    val abilityTargets: List<AbilityTarget>,
    val languages: Map<String, PopupInfoContent>
)
