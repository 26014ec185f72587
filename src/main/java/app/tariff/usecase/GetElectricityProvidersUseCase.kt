package app.tariff.usecase

import app.electricity.tariff.ElectricityProvider
import app.repository.SystemRepository
import app.result.ApiErrorBase
import app.result.Result
import app.tariff.ElectricityTariffRepository

class GetElectricityProvidersUseCase(
    private val systemRepository: SystemRepository,
    electricityTariffRepository: ElectricityTariffRepository,
) {
    private val tariffRepository = electricityTariffRepository

    /**
     * The stored provider counts only if its name is in providers. Otherwise the first entry is
     * used, or an empty name when providers is empty.
     */
    private suspend fun getSelectedProvider(
        systemId: String,
        providers: List<ElectricityProvider>,
    ): String {
        // Lets try to get the selected provider first
        val selectedProvider = tariffRepository.getPriceSettingsFor(systemId).provider

        // If the provider is inside of the list, return it
        val validProvider = selectedProvider?.let { sp ->
            providers.find { it.name == sp }
        }
        if (validProvider != null) {
            return selectedProvider
        }

        // Otherwise fall back to the first provider of the list
        return providers.firstOrNull()?.name ?: ""
    }

    suspend operator fun invoke(
        isFixedTariff: Boolean,
    ): TariffResult {
        // Both the tariff list and the stored provider are read for the currently selected system.
        val systemId = systemRepository
            .getSelectedSystem()
            .systemId
        // Non-fixed requests use getTariffList; fixed ones use getAllTariffs.
        val result = if (!isFixedTariff) {
            tariffRepository
                .getTariffList(systemId)
        } else {
            tariffRepository
                .getAllTariffs(systemId)
        }

        return when (result) {
            is Result.Failure -> when (result.error) {
                ApiErrorBase.NoInternetConnection -> {
                    TariffResult.ProvidersFailure.NoInternetConnection
                }

                ApiErrorBase.LoginRequired,
                is ApiErrorBase.Generic,
                -> TariffResult.ProvidersFailure.Unknown
            }

            is Result.NoContent -> TariffResult.ProvidersFailure.Unknown
            is Result.Success -> {
                // If we do not have a valid selected provider, we need
                // to get an valid one from the list
                val selectedProvider = getSelectedProvider(systemId, result.data)

                // Finding provider by name, marking it as selected
                val providerList = result.data.map {
                    // Only matches gain selected = true. Other entries keep their incoming flag,
                    // and every entry sharing the name is marked.
                    if (it.name == selectedProvider) {
                        it.copy(selected = true)
                    } else {
                        it
                    }
                }

                TariffResult.Success(providerList)
            }
        }
    }

    sealed class TariffResult {
        sealed class ProvidersFailure : TariffResult() {
            data object NoInternetConnection : ProvidersFailure()
            data object Unknown : ProvidersFailure()
        }

        class Success(val providers: List<ElectricityProvider>) : TariffResult()
    }
}
