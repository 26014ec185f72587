/*
 * Wraps one DocumentInfo as a list row bound to layout_document_item, copying its name, id,
 * deletable flag and mime-type icon into fields once at construction. Every row action is
 * forwarded to the DocumentItemListener with that same DocumentInfo, so the listener decides what
 * happens.
 */
package com.bradefen.ui.documents.details

import app.base.BaseBindingViewModel
import cards.CardsViewModel
import documentlist.DocumentItemListener
import com.bradefen.R
import com.bradefen.domain.model.documents.DocumentInfo
import com.bradefen.ui.documents.details.DocumentsBaseViewModel.RoundedCornersMode
import com.bradefen.utils.customviews.swipeRevealLayout.SwipeRevealItem
import app.documents3.DocumentFormatter

class DocumentListItem(
        private val documentInfo: DocumentInfo,
        val additionalInfo: String,
        val roundedCorners: RoundedCornersMode,
        private val documentsActionListener: DocumentItemListener
) : BaseBindingViewModel(R.layout.layout_document_item), SwipeRevealItem, CardsViewModel {

    /**
     * The document id serves as the swipe tag for this row.
     */
    override val swipeTag: String = documentInfo.documentId

    override val deletable: Boolean = documentInfo.deletable

    override val layoutId: Int = R.id.action_view_docs

    val documentName: String = documentInfo.documentName

    val iconResId: Int = DocumentFormatter.getIconResId(documentInfo.mimeType)

    val hasAdditionalInfo: Boolean = additionalInfo.isNotEmpty()

    fun onInfoClicked() {
        // The info click always passes false as the listener's second argument.
        documentsActionListener.onItemClicked(documentInfo, false)
    }

    /**
     * A plain row click starts a download.
     */
    override fun onItemClicked() = documentsActionListener.onDownloadClicked(documentInfo)

    override fun onDeleteClicked() = documentsActionListener.onDeleteClicked(documentInfo)

    /**
     * The rename action is routed to the listener's send handler.
     */
    override fun onRenameClicked() = documentsActionListener.onSendClicked(documentInfo)
}
