/*
 * Loads FAQ sections for the locale that the StateFormatter reports, and maps the source's
 * three-way Result onto a two-way FaqResult.
 */
package faq.usecase

import app.i18n.LocalizedItemsSource
import app.result.ApiErrorBase
import app.result.Result
import app.state.StateFormatter
import faq.FaqSection

class GetFaqsUseCase(
    private val faqRepository: LocalizedItemsSource,
    private val localizationRepository: StateFormatter
) {

    fun loadFaqs(): FaqResult {
        return when (val faqsResult = faqRepository.getItemsForLocale(localizationRepository.currentLocale())) {
            is Result.Success -> FaqResult.Success(faqsResult.data)
            // An empty response carries no error of its own, so it is reported as a generic
            // failure.
            Result.NoContent -> FaqResult.Failure(ApiErrorBase.Generic())
            is Result.Failure -> FaqResult.Failure(faqsResult.error)
        }
    }

    sealed interface FaqResult {

        data class Success(
            val data: List<FaqSection>
        ) : FaqResult

        data class Failure(
            val error: ApiErrorBase
        ) : FaqResult

    }

}
