/*
 * Loads a list of documents, shows them newest first in a swipeable list, and turns each row
 * action into an open, delete, email or download flow. Construction calls showDocuments, which
 * runs getDocuments in viewModelScope and either fills events2 with DocumentListItem rows or
 * passes the error to handleCommonError. Delete and send first show a confirmation bottom sheet
 * through ShowBottomSheetEvent, and their use case runs only when the callback receives true.
 * Every delete result ends in reloadDocuments, which resets the flags, clears events2 and loads
 * again. Download builds a WorkManager request and hands it out in a DownloadDocumentsEvent.
 */
package documents.details.standard

import app.adapters.SwipeableListAdapter
import android.os.Build
import androidx.lifecycle.viewModelScope
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import app.base.BaseBindingViewModel
import app.base.EventProvider
import com.bradefen.R
import com.bradefen.domain.model.documents.DocumentInfo
import com.bradefen.ui.documents.details.DocumentListItem
import com.bradefen.ui.documents.details.DocumentsBaseViewModel
import com.bradefen.ui.documents.details.DocumentsBaseViewModel.DocumentSelectedEvent
import com.bradefen.ui.documents.details.DocumentsBaseViewModel.DownloadDocumentsEvent
import com.bradefen.ui.documents.details.DocumentsBaseViewModel.RoundedCornersMode
import com.bradefen.ui.documents.download.DocumentsDownloadWorker
import com.bradefen.ui.main.MainActivity.ShowBottomSheetEvent
import com.bradefen.ui.popupcontent.CustomSnackbar.SnackbarConfig
import com.bradefen.ui.popupcontent.CustomSnackbar.SnackbarType
import app.binding.adapters.DateTimeFormatter2
import app.ui.decoration.DividerItemDecoration
import ui.dialogs.DialogConfigFactory
import app.documents3.DocumentFormatter
import documentlist.DocumentItemListener
import app.documents.DeleteDocumentsResult
import app.documents.DeleteDocumentsUseCase
import app.documents.GetDocumentsResult
import app.documents.SendDocumentsViaEmailUseCase
import app.ui.state.ErrorStateHandler
import app.ui.state.LoadingStateDelegate
import kotlinx.coroutines.launch
import mime.MimeType
import resources.ResourceProvider
import snackbar.ShowSnackbarEvent
import user.EmailAddressLoader

/**
 * The ErrorStateHandler members are delegated to a LoadingStateDelegate built from the same
 * resProvider.
 */
open class StandardDocumentsViewModel(
    eventProvider: EventProvider,
    private val resProvider: ResourceProvider,
    getUserEmailUseCase: EmailAddressLoader,
    val getDocuments: suspend () -> GetDocumentsResult,
    private val sendDocumentsViaEmailUseCase: SendDocumentsViaEmailUseCase,
    val deleteDocumentsUseCase: DeleteDocumentsUseCase,
    dateTimeFormatter: DateTimeFormatter2,
) : DocumentsBaseViewModel(eventProvider, dateTimeFormatter, getUserEmailUseCase), ErrorStateHandler by LoadingStateDelegate(resProvider) {

    /**
     * Holds the document rows shown by the list; row swipe state is closed by documentId through
     * closeSwipeItem.
     */
    val events2 = SwipeableListAdapter<BaseBindingViewModel>()

    /**
     * Built from the empty-documents drawable, with the content_margin dimension passed for both
     * size arguments.
     */
    val emptyState2 = DividerItemDecoration(
        resProvider.getDrawable(R.drawable.ic_documents_empty),
        resProvider.getDimension(R.dimen.content_margin),
        resProvider.getDimension(R.dimen.content_margin)
    )

    /**
     * Every DocumentListItem receives this listener. It is open, so a subclass can supply its own
     * row behaviour.
     */
    open val documentItemListener = object : DocumentItemListener {
        override fun onDeleteClicked(documentInfo: DocumentInfo) {
            // The swiped row is closed before the action starts, so it does not stay open behind
            // the dialog or snackbar that follows.
            events2.closeSwipeItem(documentInfo.documentId)
            deleteDocument(documentInfo)
        }

        override fun onSendClicked(documentInfo: DocumentInfo) {
            events2.closeSwipeItem(documentInfo.documentId)
            sendDocumentViaEmail(documentInfo)
        }

        override fun onDownloadClicked(documentInfo: DocumentInfo) {
            events2.closeSwipeItem(documentInfo.documentId)
            downloadDocument(documentInfo)
        }

        // isSelected is ignored; a click always goes through openDocument.
        override fun onItemClicked(documentInfo: DocumentInfo, isSelected: Boolean) {
            openDocument(documentInfo)
        }
    }

    /**
     * Declared after events2 and documentItemListener, so both exist when the first load starts.
     */
    init {
        showDocuments()
    }

    fun openDocument(documentInfo: DocumentInfo) {
        // Only PDFs produce a DocumentSelectedEvent; any other MIME type shows an error snackbar.
        if (documentInfo.mimeType == MimeType.APPLICATION_PDF) {
            handleEvent(DocumentSelectedEvent(documentInfo))
        } else {
            handleEvent(
                ShowSnackbarEvent(
                    SnackbarConfig(
                        type = SnackbarType.ERROR,
                        stringRes = R.string.document_file_format_error_description
                    )
                )
            )
        }
    }

    /**
     * The items are cleared before the reload because updateDocumentItems adds rows rather than
     * replacing them; without the clear the rows would appear twice.
     */
    fun reloadDocuments() {
        downloadInProgress.set(false)
        loading.set(true)
        events2.clearItems()

        showDocuments()
    }

    private fun deleteDocument(documentInfo: DocumentInfo) {
        handleEvent(
            ShowBottomSheetEvent(
                dialogConfig = DialogConfigFactory.createDeleteDialogConfig(
                    resources = resProvider,
                    deleteMultipleDocuments = false,
                    deleteCallback = { isConfirmed ->
                        if (isConfirmed) {
                            // Runs only on confirmation; a cancelled dialog leaves the list
                            // untouched.
                            viewModelScope.launch {
                                onDeleteResult(deleteDocumentsUseCase(listOf(documentInfo)))
                            }
                        }
                    }
                )
            )
        )
    }

    private fun downloadDocument(documentInfo: DocumentInfo) {
        // A coroutine is needed because createDownloadRequest is a suspend function. The reported
        // size comes from the single document.
        viewModelScope.launch {
            val downloadRequests = createDownloadRequest(listOf(documentInfo))

            handleEvent(
                DownloadDocumentsEvent(
                    task = downloadRequests,
                    filesSize = documentInfo.documentSizeInKilobytes
                )
            )
        }
    }

    /**
     * For size 3, indexes 0, 1 and 2 give TOP, NONE and BOTTOM. With one item, index 0 matches the
     * first branch, so it gets TOP.
     */
    private fun getItemPosition(index: Int, size: Int): RoundedCornersMode {
        return when (index) {
            0 -> RoundedCornersMode.TOP
            size - 1 -> RoundedCornersMode.BOTTOM
            else -> RoundedCornersMode.NONE
        }
    }

    /**
     * The outcome is reported only through a snackbar; the list is not reloaded after sending.
     */
    private fun sendDocument(documents: List<DocumentInfo>) {
        viewModelScope.launch {
            val result = sendDocumentsViaEmailUseCase(documents)

            when (result) {
                is SendDocumentsViaEmailUseCase.Result.Success -> {
                    showSnackbar(message = R.string.document_file_email_send_success)
                }
                is SendDocumentsViaEmailUseCase.Result.Error -> {
                    showSnackbar(
                        message = R.string.document_file_email_send_failed,
                        type = SnackbarType.ERROR
                    )
                }
            }
        }
    }

    private fun updateDocumentItems(documents: List<DocumentInfo>) {
        with(documents) {
            // This holds the list size, not the last index, and getItemPosition expects that size.
            val lastIndex = size

            // Newest documents first
            events2.addAllCollection(
                sortedByDescending { it.creationDate }.mapIndexed { index, document ->
                    DocumentListItem(
                        documentInfo = document,
                        additionalInfo = DocumentFormatter.formatDocumentInfo(document, dateTimeFormatter),
                        roundedCorners = getItemPosition(index, lastIndex),
                        documentsActionListener = documentItemListener
                    )
                }
            )
        }
    }

    private fun sendDocumentViaEmail(documentInfo: DocumentInfo) {
        // If selectedFileName is null, no dialog appears. Otherwise its value is passed as the
        // default address.
        selectedFileName?.let { fileName ->
            handleEvent(
                ShowBottomSheetEvent(
                    dialogConfig = DialogConfigFactory.createSendDocumentsConfig(
                        resourcesProvider = resProvider,
                        defaultEmailAddress = fileName,
                        sendMultipleDocuments = false,
                        sendDocumentsCallback = { isConfirmed ->
                            if (isConfirmed) {
                                sendDocument(listOf(documentInfo))
                            }
                        }
                    )
                )
            )
        }
    }

    /**
     * Only the first document is serialized, under the key "document", so the list must not be
     * empty; first() throws NoSuchElementException otherwise.
     */
    open suspend fun createDownloadRequest(documentInfos: List<DocumentInfo>): OneTimeWorkRequest {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val dataBuilder = Data.Builder()
            .putString("document", documentInfoAdapter.toJson(documentInfos.first()))

        // The request runs only with a connected network and carries the tag "download_tag".
        return OneTimeWorkRequestBuilder<DocumentsDownloadWorker>()
            .setConstraints(constraints)
            .setInputData(dataBuilder.build())
            .addTag("download_tag")
            .apply {
                // On API 31 and above the work is expedited, falling back to normal work when the
                // expedited quota is used up.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                }
            }
            .build()
    }

    /**
     * Any result other than these three shows no snackbar, yet the reload below still happens.
     */
    private fun onDeleteResult(deleteResult: DeleteDocumentsResult) {
        if (deleteResult == DeleteDocumentsResult.Success) {
            showSnackbar(message = R.string.document_file_delete_success)
        } else if (deleteResult == DeleteDocumentsResult.NotAllDeleted) {
            showSnackbar(
                message = R.string.document_file_delete_error_not_all,
                type = SnackbarType.ERROR
            )
        } else if (deleteResult == DeleteDocumentsResult.Error) {
            showSnackbar(
                message = R.string.document_file_delete_error_all,
                type = SnackbarType.ERROR
            )
        }

        // The reload runs whatever the outcome, so partially deleted lists are refreshed too.
        reloadDocuments()
    }

    fun showDocuments() {
        viewModelScope.launch {
            val result = getDocuments()

            when (result) {
                is GetDocumentsResult.Success -> {
                    // On success the loading flags are cleared, and an empty list sets both
                    // emptyState and refreshing to true.
                    progressVisible.set(false)
                    loading.set(false)
                    emptyState.set(result.documents.isEmpty())

                    updateDocumentItems(result.documents)
                    refreshing.set(result.documents.isEmpty())
                }
                is GetDocumentsResult.Error -> {
                    // On failure the empty state is hidden and downloadInProgress is set to true,
                    // which reloadDocuments resets to false.
                    emptyState.set(false)
                    loading.set(false)
                    downloadInProgress.set(true)

                    handleCommonError(result.error, ::handleEvent)
                }
            }
        }
    }
}
