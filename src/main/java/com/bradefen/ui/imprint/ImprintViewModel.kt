package com.bradefen.ui.imprint

import app.base.EventProvider
import com.bradefen.R
import resources.ResourceProvider
import viewmodels.LocalizedPicker
import app.fragment.WebViewModel

class ImprintViewModel(
    eventProvider: EventProvider,
    resProvider: ResourceProvider
) : WebViewModel(eventProvider, resProvider) {

    override val title = resProvider.getString(R.string.dialog_imprint_title)
    private val path = LocalizedPicker.pickForLocale(
        "de-DE/imprint.html",
        "it-IT/imprint.html",
        "en-GB/imprint.html"
    )
    /**
     * Built once at construction, so a locale change needs a new view model. With the English path
     * this gives file:android_asset/velvenor/imprint/en-GB/imprint.html.
     */
    override val url = "file:$KEY_ASSET/$KEY_IMPRINT_HTML/$path"

    companion object {
        private const val KEY_ASSET = "android_asset"
        private const val KEY_IMPRINT_HTML = "velvenor/imprint"
    }

}
