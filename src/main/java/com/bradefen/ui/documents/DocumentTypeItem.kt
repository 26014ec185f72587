/*
 * List row model for one DocumentType: it exposes the type's title resource and passes the type to
 * the supplied callback on click.
 */
package com.bradefen.ui.documents

import app.base.BaseBindingViewModel
import com.bradefen.R

class DocumentTypeItem(
    private val documentsType: DocumentType,
    private val openDocumentsDetailsCallback: (DocumentType) -> Unit,
) : BaseBindingViewModel(R.layout.layout_documents_type_item) {
    val title: Int
        get() = documentsType.title()

    fun onClick() = openDocumentsDetailsCallback(documentsType)
}
