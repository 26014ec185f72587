package documents

import androidx.databinding.ObservableBoolean
import app.documents3.DocumentFormatter
import app.items.IClBinding
import cards.CardsViewModel
import com.bradefen.R
import com.bradefen.domain.model.documents.DocumentInfo
import com.bradefen.ui.documents.details.DocumentsBaseViewModel.RoundedCornersMode

/**
 * A document row with a check box (a week of the statistical documents) under the header of its
 * month. A tap toggles the selection and hands it to onSelectionChanged; the row's actions (a list card's)
 * toggle it too or send this week alone.
 */
class DocumentItemViewModel(
    val documentInfo: DocumentInfo,
    val secondaryText: String,
    val cornerMode: RoundedCornersMode,
    override val headerText: String,
    private val onSelectionChanged: (DocumentInfo, Boolean) -> Unit,
    private val onSendClicked: (DocumentInfo) -> Unit
) : IClBinding(R.layout.layout_document_with_checkbox_item), CardsViewModel {

    val primaryText: String = documentInfo.documentName

    val iconRes: Int = DocumentFormatter.getIconResId(documentInfo.mimeType)

    val selectionState = ObservableBoolean(false)

    override val isSticky: Boolean = false

    override val headerType: Int = R.layout.layout_documents_header_item

    override val deletable: Boolean = false

    override fun onDeleteClicked() = Unit

    override fun onRenameClicked() = onSendClicked(documentInfo)

    override fun onItemClicked() {
        selectionState.set(!selectionState.get())
        onSelectionChanged(documentInfo, selectionState.get())
    }
}
