package app.electricity.tariff

/**
 * Equality includes selected, so one name selected and unselected compares unequal.
 */
data class ElectricityProvider(val name: String, val selected: Boolean = false)
