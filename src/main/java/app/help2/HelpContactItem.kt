/*
 * Builds a help list entry with two link rows, phone and email, whose labels, headlines and
 * targets come from string resources, plus a HelpMenuItem. Each row's click hands its target
 * string to openUrl, which posts a UrlAction event on the parent view model.
 */
package app.help2

import app.adapters.ObservableListAdapter
import app.base.BaseBindingViewModel
import resources.ResourceProvider
import com.bradefen.ui.help.HelpMenuItem
import de.ka.jamit.arch.base.BaseViewModel
import com.bradefen.R

class HelpContactItem(
    private val resProvider: ResourceProvider,
    private val parent: BaseViewModel
) : BaseBindingViewModel(R.layout.item_help_web) {

    val items = ObservableListAdapter<HelpLinkItem>().apply {
        add(
            HelpLinkItem(
                resProvider.getString(R.string.help_phone_label),
                resProvider.getString(R.string.help_phone_headline),
                resProvider.getString(R.string.help_phone_number),
                ::openUrl
            )
        )
        add(
            HelpLinkItem(
                resProvider.getString(R.string.help_email_label),
                resProvider.getString(R.string.help_email_headline),
                resProvider.getString(R.string.help_email_address),
                ::openUrl
            )
        )
    }

    val helpSection = HelpMenuItem(resProvider)

    /**
     * Passes the string unchanged, so the phone number and email address are posted as UrlAction
     * targets as they stand.
     */
    private fun openUrl(url: String) {
        parent.postEvent(BaseViewModel.UrlAction(url))
    }
}
