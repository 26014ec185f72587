package app.electricity.tariff

/**
 * Equality includes isSelected, so one name selected and unselected compares unequal.
 */
data class ElectricityProvider(val name: String, val isSelected: Boolean = false)
