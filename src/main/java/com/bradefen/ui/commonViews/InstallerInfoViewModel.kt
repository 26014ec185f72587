/*
 * Drives the installer card, which shows a title, formatted address text, and tappable mail and
 * phone rows. A caller starts it with the loading indicator optionally visible. It then calls
 * either showInstaller or showError, and both hide the indicator again. Taps on the rows and any
 * error events are posted through the parent view model, so the parent decides how to send mail,
 * dial a number or present the error. Loading and error state come from the LoadingStateDelegate
 * that the class delegates to.
 */
package com.bradefen.ui.commonViews

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.base.BaseBindingViewModel
import com.bradefen.R
import com.bradefen.ui.main.MainActivity
import de.ka.jamit.arch.base.BaseViewModel
import resources.ResourceProvider
import app.result.ApiErrorBase
import app.ui.state.ErrorStateHandler
import app.ui.state.LoadingStateDelegate
import app.system.Installer

class InstallerInfoViewModel(
    private val resourceProvider: ResourceProvider,
    val parent: BaseViewModel,
    loadingIndicatorVisible: Boolean = false
) : BaseBindingViewModel(R.layout.layout_installer),
    ErrorStateHandler by LoadingStateDelegate(resourceProvider, true) {
    val mailField: ValueRowViewModel = ValueRowViewModel(
        titleRes = R.string.mail,
        valueClickAction = ::onMailClicked
    )
    val phoneField: ValueRowViewModel = ValueRowViewModel(
        titleRes = R.string.phone,
        valueClickAction = ::onPhoneClicked
    )
    val infoText: ObservableField<String?> = ObservableField()
    val title: ObservableField<String?> = ObservableField()

    val infoVisible = ObservableBoolean(false)

    /**
     * Reads the delegate's progressVisible field, so setting this flag also changes the delegate's
     * loading state.
     */
    val loadingIndicator: ObservableBoolean
        get() = progressVisible

    init {
        loadingIndicator.set(loadingIndicatorVisible)
    }

    /**
     * Clears every shown value before passing the error to the shared handler, so stale installer
     * data never sits next to an error.
     */
    fun showError(installerError: ApiErrorBase) {
        title.set(null)
        infoText.set(null)
        mailField.update(null)
        phoneField.update(null)
        loadingIndicator.set(false)
        handleCommonError(installerError, parent::postEvent)
    }

    /**
     * With a null installer, title, mail and phone are cleared, but infoText and infoVisible keep
     * their previous values because the address block is skipped.
     */
    fun showInstaller(installer: Installer?) {
        title.set(installer?.companyName)
        val addressFormatted = installer?.let(::formatInstaller)
        mailField.update(installer?.email)
        phoneField.update(installer?.phoneNumber)

        // The info section is shown only for non-blank text; without an address this is just the
        // company name.
        addressFormatted?.let {
            infoText.set(it)
            infoVisible.set(it.isNotBlank())
        }

        loadingIndicator.set(false)
    }

    /**
     * Row taps are forwarded as events so the hosting activity performs the mail or dial action.
     */
    private fun onMailClicked(mail: String) {
        parent.postEvent(MainActivity.SendMailEvent(mail))
    }

    private fun onPhoneClicked(number: String) {
        parent.postEvent(MainActivity.DialNumberEvent(number))
    }

    // Name followed by the address lines, or only the name when no address is known
    private fun formatInstaller(installer: Installer): String =
        installer.address
            .takeIf { it != Installer.emptyAddress() }
            ?.let {
                // Each of the first two lines ends in a space before the newline, and only the
                // postcode-city line is trimmed. If postcode or city is empty, this keeps that
                // line from starting or ending with a stray space.
                installer.companyName + " " +
                        "\n" + it.street + " " + it.houseNumber + " " +
                        "\n" + (it.postcode + " " + it.city).trim()
            } ?: installer.companyName
}
