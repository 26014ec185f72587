package tariffs.forecast

import app.electricity.PriceType
import repository.UserRepository

internal class PricePresentationSaver(
    private val userRepository: UserRepository
) {

    /**
     * Writes the same value that observePricePresentation emits to observers.
     */
    fun savePricePresentation(pricePresentation: PriceType) = userRepository.setPricePresentation(pricePresentation)
}
