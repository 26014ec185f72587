/*
 * Invoking it calls reset on the electricity tariff repository.
 */
package app.tariff.usecase

import app.tariff.ElectricityTariffRepository

class TariffRefresher(
    private val repository: ElectricityTariffRepository,
) {
    operator fun invoke() {
        repository.reset()
    }
}
