package com.bradefen.ui.templates

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.base.BaseBindingViewModel
import com.bradefen.R
import resources.ResourceProvider

/**
 * The selection bar above a list of documents: how many are chosen, and the actions that send or
 * download them. It shows while at least one document is chosen.
 */
class CardItemViewModel(
    private val resProvider: ResourceProvider,
    private val onSendClick: () -> Unit,
    private val onDownloadClick: () -> Unit
) : BaseBindingViewModel(R.layout.layout_documents_selection_bar) {

    val selectedCount = ObservableField("")

    val selectAllVisible = ObservableBoolean(false)

    val visible = ObservableBoolean(false)

    fun updateSelectedCount(count: Int) {
        selectedCount.set(resProvider.getString(R.string.documents_selected_count).format(count))
        visible.set(count > 0)
    }

    fun onSendClicked() = onSendClick()

    fun onDownloadClicked() = onDownloadClick()
}
