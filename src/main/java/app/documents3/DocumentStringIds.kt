/*
 * Each function returns the plural string resource when more than one document is selected and the
 * singular one otherwise. Together they cover the prompt for opening selected documents in the
 * system, the delete action and its outcome messages, and the loading hint.
 */
package app.documents3


import com.bradefen.R
object DocumentStringIds {
    /**
     * The title, message and both buttons all come from the open-in-system prompt resources.
     */
    fun getTitleResId(multipleDocumentsSelected: Boolean): Int {
        return if (multipleDocumentsSelected) {
            R.string.open_selected_documents_in_system_popup_title
        } else {
            R.string.open_selected_document_in_system_popup_title
        }
    }

    fun getMessageResId(multipleDocumentsSelected: Boolean): Int {
        return if (multipleDocumentsSelected) {
            R.string.open_selected_documents_in_system_popup_text
        } else {
            R.string.open_selected_document_in_system_popup_text
        }
    }

    fun getPositiveButtonResId(multipleDocumentsSelected: Boolean): Int {
        return if(multipleDocumentsSelected) {
            R.string.open_selected_documents_in_system_popup_ok_button
        } else {
            R.string.open_selected_document_in_system_popup_ok_button
        }
    }

    fun getNegativeButtonResId(multipleDocumentsSelected: Boolean): Int {
        return if (multipleDocumentsSelected) {
            R.string.open_selected_documents_in_system_popup_cancel_button
        } else {
            R.string.open_selected_document_in_system_popup_cancel_button
        }
    }

    /**
     * Unlike the prompt texts above, the action label comes from the delete resources.
     */
    fun getActionResId(multipleDocumentsSelected: Boolean): Int {
        return if (multipleDocumentsSelected) {
            R.string.documents_delete_selected_documents_popup_action
        } else {
            R.string.documents_delete_selected_document_popup_action

        }
    }

    /**
     * The success and error texts both belong to the delete flow and use the same singular or
     * plural choice.
     */
    fun getSuccessMessageResId(multipleDocumentsSelected: Boolean): Int {
        return if (multipleDocumentsSelected) {
            R.string.documents_delete_selected_documents_success
        } else {
            R.string.documents_delete_selected_document_success
        }
    }

    fun getErrorMessageResId(multipleDocumentsSelected: Boolean): Int {
        return if (multipleDocumentsSelected) {
            R.string.documents_delete_selected_documents_error
        } else {
            R.string.documents_delete_selected_document_error
        }
    }

    /**
     * The hint text comes from the loading dialog resources for opening selected documents.
     */
    fun getHintResId(multipleDocumentsSelected: Boolean): Int {
        return if (multipleDocumentsSelected) {
            R.string.open_selected_documents_loading_dialog
        } else {
            R.string.open_selected_document_loading_dialog
        }
    }
}
