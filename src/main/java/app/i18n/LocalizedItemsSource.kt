/*
 * Supplies FAQ sections for a given locale, or an API error on failure.
 */
package app.i18n

import app.result.ApiErrorBase
import app.result.Result
import faq.FaqSection
import java.util.Locale

fun interface LocalizedItemsSource {

    fun getItemsForLocale(currentLocale: Locale): Result<List<FaqSection>, ApiErrorBase>

}
