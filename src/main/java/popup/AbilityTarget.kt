/*
 * Enumerates the ability values a PopupInformation can list in abilityTargets.
 */
package popup

enum class AbilityTarget {
    SG_READY, OPEN_API, PRIVORIO, BACKUP_POWER, PEAK_SHAVING, ANY, UNKNOWN
}
