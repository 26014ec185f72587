/*
 * Emits price settings each time the user's price presentation changes, pairing it with the
 * feed-in price in cents per kWh and the custom-price flag.
 */
package tariffs.forecast

import io.reactivex.rxjava3.core.Observable
import app.measurement.Measurement
import app.tariff.ElectricityTariffRepository
import app.units.ElectricityCostUnit
import repository.UserRepository

class ElectricityPriceSettingsProvider(
    private val userRepository: UserRepository,
    private val tariffsRepository: ElectricityTariffRepository
) {

    fun observeSettings(): Observable<ElectricityPriceSettingsResult> =
        userRepository.observePricePresentation().map {
            // The tariff values are read again on each emission, so changes to them appear only
            // with the next presentation.
            ElectricityPriceSettingsResult(
                Measurement(tariffsRepository.feedInPrice, ElectricityCostUnit.CENT_PER_KILO_WATT_HOUR),
                tariffsRepository.isCustomPriceEnabled,
                it
            )
        }
}
