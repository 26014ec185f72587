/*
 * Hands the chosen price presentation unchanged to the user repository's save call.
 */
package tariffs.forecast

import app.electricity.PriceType
import repository.UserRepository

class PricePresentationSaver(
    private val userRepository: UserRepository
) {

    fun savePricePresentation(pricePresentation: PriceType) = userRepository.savePricePresentation(pricePresentation)
}
