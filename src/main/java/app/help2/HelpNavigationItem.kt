/*
 * Card item that forwards its two navigation actions, FAQ and contact service, to callbacks
 * supplied by its creator.
 */
package app.help2

import app.base.BaseBindingViewModel
import com.bradefen.R

class HelpNavigationItem(
    private val navigateToFaqCallback: () -> Unit,
    private val navigateToContactServiceCallback: () -> Unit
) : BaseBindingViewModel(R.layout.item_card_contact_and_help) {

    fun navigateToFaq() {
        navigateToFaqCallback()
    }

    fun navigateToContactService() {
        navigateToContactServiceCallback()
    }
}
