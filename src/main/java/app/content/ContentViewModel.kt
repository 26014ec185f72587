package app.content

import app.items.IClBinding
import com.bradefen.R

/**
 * A header row of a list with sticky headers (the month of the statistical documents); the
 * decoration pins it while its rows scroll by.
 */
class ContentViewModel(val text: String) : IClBinding(R.layout.layout_documents_header_item) {

    override val headerText: String = text

    override val isSticky: Boolean = true

    override val headerType: Int = R.layout.layout_documents_header_item
}
