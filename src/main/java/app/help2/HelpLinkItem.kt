/*
 * Binds one labelled help link row; a click passes its stored url to the supplied callback.
 */
package app.help2

import app.base.BaseBindingViewModel
import com.bradefen.R

class HelpLinkItem(
    val urlLabel: String,
    val urlHeadline: String,
    private val url: String,
    private val openUrl: (url: String) -> Unit
) : BaseBindingViewModel(R.layout.help_item_link) {
    fun onClick() = openUrl(url)
}
