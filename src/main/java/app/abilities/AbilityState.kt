package app.abilities

import home.HomeFeature

/**
 * An ability of the selected system as the menu shows it: enabled when the system has it, available
 * when its product generation offers it in the system's country.
 */
data class AbilityState(val isEnabled: Boolean, val isAvailable: Boolean, val feature: HomeFeature)
