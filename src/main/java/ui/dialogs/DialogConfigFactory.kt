/*
 * Builds bottom sheet configs for sending and deleting documents, picking singular or plural
 * strings from a Boolean flag, and creates progress dialogs. It holds no state, and the callbacks
 * passed in are handed to the config unchanged.
 */
package ui.dialogs

import android.content.Context
import app.documents3.DocumentStringIds
import resources.ResourceProvider
import com.bradefen.R
import com.bradefen.ui.commonDialogs.bottomSheet.BottomSheetDialogConfig
import com.bradefen.ui.commonDialogs.bottomSheet.ButtonConfiguration

object DialogConfigFactory {

    fun createSendDocumentsConfig(
        resourcesProvider: ResourceProvider,
        defaultEmailAddress: String,
        sendMultipleDocuments: Boolean,
        sendDocumentsCallback: (Boolean) -> Unit
    ): BottomSheetDialogConfig {
        val errorText = resourcesProvider.getString(DocumentStringIds.getErrorMessageResId(sendMultipleDocuments))
        // The success template is filled with the email address through String.format.
        val successText =
            String.format(resourcesProvider.getString(DocumentStringIds.getSuccessMessageResId(sendMultipleDocuments)), defaultEmailAddress)
        val positiveButton = ButtonConfiguration(R.string.documents_send_mail_button)
        // Hidden, so the send sheet shows only the send button.
        val negativeButton = ButtonConfiguration(isVisible = false)

        // Arguments here are positional and bind in BottomSheetDialogConfig's declaration order.
        // Reordering either side changes which text lands in which slot.
        return BottomSheetDialogConfig(
            errorText,
            successText,
            defaultEmailAddress,
            sendDocumentsCallback,
            positiveButton,
            negativeButton,
            false
        )
    }

    fun createDeleteDialogConfig(
        resources: ResourceProvider,
        deleteMultipleDocuments: Boolean,
        deleteCallback: (Boolean) -> Unit
    ): BottomSheetDialogConfig {
        val title: String = resources.getString(R.string.documents_delete_document_title)
        // The message text comes from getTitleResId, chosen by whether several documents are
        // deleted.
        val message: String = resources.getString(DocumentStringIds.getTitleResId(deleteMultipleDocuments))
        val positiveButton = ButtonConfiguration(R.string.documents_delete_document_button)
        val negativeButton = ButtonConfiguration(R.string.documents_document_button_negative)

        // Named arguments here, with no link content and cancelable set to false.
        return BottomSheetDialogConfig(
            title = title,
            content = message,
            linkContent = null,
            onDismissCallback = deleteCallback,
            positiveButtonConfig = positiveButton,
            negativeButtonConfig = negativeButton,
            cancelable = false
        )
    }

    /**
     * Each call builds a new dialog, and nothing here shows it.
     */
    fun createProgressDialog(context: Context): ProgressDialog = ProgressDialog(context)
}
