package tariffs.forecast

import Jb.i_2
import app.measurement.Measurement
import app.tariff.ElectricityTariffRepository
import app.units.ElectricityCostUnit
import app.user.UserRepository

internal class ElectricityPriceSettingsProvider(
    private val userRepository: UserRepository,
    private val tariffsRepository: ElectricityTariffRepository
) {

    fun observeSettings(): i_2<ElectricityPriceSettingsResult> =
        userRepository.observePricePresentation().o {
            ElectricityPriceSettingsResult(
                Measurement(tariffsRepository.feedInPrice, ElectricityCostUnit.CENT_PER_KILO_WATT_HOUR),
                tariffsRepository.isCustomPriceEnabled,
                it
            )
        }
}
