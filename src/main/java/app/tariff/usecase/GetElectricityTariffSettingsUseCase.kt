/*
 * Resolves the electricity tariff settings for the selected system. It reads the system from
 * SystemRepository and asks ElectricityTariffRepository for either the active or the newly fetched
 * price settings. It then maps that repository result into this class's own Result. When the
 * repository has no content, the country feed-in tariff and price are stored for the system before
 * settings are returned.
 */
package app.tariff.usecase

import app.electricity.tariff.ElectricityTariffSettings
import app.electricity.tariff.ElectricityTariffSettings.PriceSettings
import app.electricity.tariff.PriceType
import app.repository.SystemRepository
import app.result.ApiErrorBase
import app.system.SystemInfo
import app.tariff.ElectricityTariffRepository
import com.bradefen.ui.settings.items.monitor.savingsFormulas.SavingsFormulaHelper

/**
 * Gets the tariff settings for current system.
 */
class GetElectricityTariffSettingsUseCase(
    private val systemRepository: SystemRepository,
    private val tariffsRepository: ElectricityTariffRepository,
) {

    /**
     * Defaults to the active settings; true calls getPriceSettings instead of
     * getActivePriceSettings. The selected system is read on every call, so the result follows
     * whichever system is selected at that moment.
     */
    suspend operator fun invoke(fetchNewData: Boolean = false) : Result {
        val currentSystem = systemRepository.getSelectedSystem()
        return getVelvenorElectricityTariffSettings(fetchNewData, currentSystem)
    }

    private suspend fun getVelvenorElectricityTariffSettings(fetchNewData: Boolean,
        currentSystem: SystemInfo): Result {
        // fetchNewData only picks which repository call runs; both take the same systemId, and
        // their results are mapped the same way below.
        val result = if (!fetchNewData)
            tariffsRepository.getActivePriceSettings(currentSystem.systemId)
        else {
            tariffsRepository.getPriceSettings(currentSystem.systemId)
        }
        // NoContent leads to migration instead of an empty success, so callers only ever receive
        // Success or Error.
        return when (result) {
            is app.result.Result.Success -> Result.Success(result.data)
            is app.result.Result.NoContent -> migrateFixedPriceAndFeedInTariff(currentSystem)

            is app.result.Result.Failure -> Result.Error(result.error)
        }
    }

    /**
     * Stores the country feed-in tariff and electricity price as tariff settings
     * when they differ from the country defaults.
     */
    private suspend fun migrateFixedPriceAndFeedInTariff(systemInfo: SystemInfo): Result {
        val countryFeedInTariff =
            tariffsRepository.getFeedInTariffForCountry(systemInfo.countryCode)
        // A country value that differs from the SavingsFormulaHelper default counts as set and is
        // stored for the system; an equal value is not written.
        val isFeedInTariffSet = countryFeedInTariff != SavingsFormulaHelper.feedInTariff(systemInfo.countryCode)

        if (isFeedInTariffSet) {
            tariffsRepository.setFeedInTariff(systemInfo.systemId, countryFeedInTariff.toDouble())
        }

        val fixedPrice = tariffsRepository.getElectricityPriceForCountry(systemInfo.countryCode)
        val isFixedPriceSet = fixedPrice != SavingsFormulaHelper.electricityPrice(systemInfo.countryCode)

        if (isFixedPriceSet) {
            tariffsRepository.setFixedPrice(systemInfo.systemId, fixedPrice.toDouble())
        }
        // A bare object with only the systemId is returned only when both values equal the
        // defaults. If either differs, both country values go into the result. For example, a
        // changed feed-in tariff with the default price still returns PriceType.FIXED with that
        // price, although setFixedPrice was skipped.
        val settings = if (!isFixedPriceSet && !isFeedInTariffSet) {
            ElectricityTariffSettings(systemInfo.systemId)
        } else {
            ElectricityTariffSettings(
                systemInfo.systemId, countryFeedInTariff.toDouble(),
                PriceSettings(PriceType.FIXED, fixedPrice = fixedPrice.toDouble()),
                SavingsFormulaHelper.currency(systemInfo.countryCode))
        }
        return Result.Success(settings)
    }

    /**
     * Error passes the repository's ApiErrorBase through unchanged.
     */
    sealed class Result {
        data class Error(val commonError: ApiErrorBase) : Result()

        /**
         * This class never sets isPriceInCt, so every Success it returns reports true.
         */
        data class Success(val electricityTariffSettings: ElectricityTariffSettings,
            val isPriceInCt: Boolean = true) : Result()
    }
}
