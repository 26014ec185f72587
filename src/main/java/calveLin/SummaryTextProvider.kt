/*
 * Exposes one observable summary line text for binding.
 */
package calveLin

import androidx.databinding.ObservableField

interface SummaryTextProvider {
    val summaryText: ObservableField<String>
}
