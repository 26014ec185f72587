package documentlist

import com.bradefen.domain.model.documents.DocumentInfo

/**
 * The actions of one document row: opening it, and the swipe actions send, download and delete.
 */
interface DocumentItemListener {
    fun onDeleteClicked(documentInfo: DocumentInfo)
    fun onSendClicked(documentInfo: DocumentInfo)
    fun onDownloadClicked(documentInfo: DocumentInfo)
    fun onItemClicked(documentInfo: DocumentInfo, isSelected: Boolean)
}
