/*
 * Error-screen view model whose one action asks the parent view model to open a help URL.
 */
package app.ui.textfield

import app.base.BaseBindingViewModel
import com.bradefen.R
import de.ka.jamit.arch.base.BaseViewModel
import resources.ResourceProvider

class ErrorScreen(private val resProvider: ResourceProvider, private val parent: BaseViewModel) :
    BaseBindingViewModel(R.layout.layout_error_screen) {
    /**
     * Reads the URL from resources on each call and posts it as a UrlAction event on the parent
     * instead of opening it here.
     */
    fun showError() {
        parent.postEvent(
            BaseViewModel.UrlAction(
                resProvider.getString(R.string.ref_error_help_url)
            )
        )
    }
}
