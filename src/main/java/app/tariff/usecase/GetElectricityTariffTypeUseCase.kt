/*
 * Classifies the selected system's active tariff into a TariffType. Supported countries get
 * TariffMode values taken from the stored PriceType. Unsupported countries get ContractType for DE
 * and PaymentType otherwise. The result is logged before it is returned.
 */
package app.tariff.usecase

import app.electricity.tariff.PriceType
import app.repository.SystemRepository
import app.result.Result
import app.system.CountryCode
import app.tariff.ElectricityTariffRepository
import logging.Logger

/**
 * Gets the tariff type for current system.
 */
class GetElectricityTariffTypeUseCase(
    private val systemRepository: SystemRepository,
    private val tariffsRepository: ElectricityTariffRepository,
) {

    suspend operator fun invoke(): TariffType {
        val systemInfo = systemRepository.getSelectedSystem()
        val getTariffTypeResult = tariffsRepository.getActivePriceSettings(systemInfo.systemId)
        // Success in an unsupported country maps to Fixed without reading the stored type. For
        // example, a DE system yields ContractType.Fixed even when DYNAMIC is stored.
        val tariffType = when (getTariffTypeResult) {
            is Result.Success -> if (!systemInfo.isSupportedCountry()) {
                if (systemInfo.countryCode == CountryCode.DE) {
                    TariffType.ContractType.Fixed
                } else {
                    TariffType.PaymentType.Fixed
                }
            } else {
                // A null priceSettings, or a type other than FIXED or DYNAMIC, falls through to
                // Unknown, as does a Failure result.
                when (getTariffTypeResult.data.priceSettings?.type) {
                    PriceType.FIXED -> TariffType.TariffMode.Fixed
                    PriceType.DYNAMIC -> TariffType.TariffMode.Dynamic
                    else -> TariffType.Unknown
                }
            }

            is Result.NoContent -> if (systemInfo.isSupportedCountry()) {
                // NoContent gives NotSet from the family that matches the country, the same split
                // the Success branch uses.
                TariffType.TariffMode.NotSet
            } else {
                if (systemInfo.countryCode == CountryCode.DE) {
                    TariffType.ContractType.NotSet
                } else {
                    TariffType.PaymentType.NotSet
                }
            }

            is Result.Failure -> TariffType.Unknown
        }
        Logger.log("--> Electricity tariff type result: $tariffType")
        return tariffType
    }
}
