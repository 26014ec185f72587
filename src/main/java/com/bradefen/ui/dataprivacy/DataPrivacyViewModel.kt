/*
 * Supplies the title and the local asset URL of the data privacy HTML page for the shared web view
 * screen.
 */
package com.bradefen.ui.dataprivacy

import app.base.EventProvider
import app.fragment.WebViewModel
import resources.ResourceProvider
import com.bradefen.R
import viewmodels.LocalizedPicker

class DataPrivacyViewModel(eventProvider: EventProvider, private val resProvider: ResourceProvider) : WebViewModel(eventProvider, resProvider) {
    override val title = resProvider.getString(R.string.data_privacy)
    /**
     * The path that LocalizedPicker returns for the locale is appended to the asset URL below.
     */
    private val assetPath = LocalizedPicker.pickForLocale(
        "de-DE/dataPrivacy.html",
        "it-IT/dataPrivacy.html",
        "en-GB/dataPrivacy.html"
    )
    override val url = "file:android_asset/velvenor/dataPrivacy/$assetPath"

    companion object
}
