/*
 * Loads goodwill payment documents for a system and lists them newest first, showing three until
 * the user appends the rest. onArgsReceived resolves the system id, then loadDocuments calls the
 * use case. On success the list is stored and showDocuments fills the adapter; on error
 * showLoadingError hands the error to the loading state delegate. Every error-state member
 * forwards to that delegate. Row download taps build a WorkManager request and emit it as an
 * event.
 */
package com.bradefen.ui.documents.details.type.goodwillPayment

import android.os.Build
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.viewModelScope
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import app.adapters.SwipeableListAdapter
import app.base.EventProvider
import app.binding.adapters.DateTimeFormatter2
import app.binding.adapters.Result
import app.documents.GetDocumentsResult
import app.documents.GetGoodwillPaymentDocumentsUseCase
import app.result.ApiErrorBase
import app.ui.decoration.DividerItemDecoration
import app.ui.state.ErrorStateHandler
import app.ui.state.LoadingStateDelegate
import com.bradefen.R
import com.bradefen.domain.model.documents.DocumentInfo
import com.bradefen.ui.documents.details.DocumentListItem
import com.bradefen.ui.documents.details.DocumentsBaseViewModel
import de.ka.jamit.arch.base.BaseViewModel
import documentlist.DocumentItemListener
import events.Event
import java.time.Instant
import kotlinx.coroutines.launch
import app.init.GetSystemUseCase
import user.EmailAddressLoader
import resources.ResourceProvider

class GoodwillPaymentDocumentsViewModel(
    eventProvider: EventProvider,
    private val resProvider: ResourceProvider,
    private val getDocumentsUseCase: GetGoodwillPaymentDocumentsUseCase,
    private val getSystemUseCase: GetSystemUseCase,
    getUserEmailUseCase: EmailAddressLoader,
    dateTimeFormatter: DateTimeFormatter2
) : DocumentsBaseViewModel(eventProvider, dateTimeFormatter, getUserEmailUseCase), ErrorStateHandler {
    /**
     * Null until onArgsReceived resolves an id; loadDocuments silently does nothing while it is
     * null.
     */
    private var sourceId: String? = null
    private val listState =
        LoadingStateDelegate(resProvider)

    /**
     * Starts true. After a successful load it holds whether the result is empty; the error path
     * leaves it unchanged.
     */
    val loadingState = ObservableBoolean(true)
    val moreAvailableState = ObservableBoolean(false)
    val hasLoadingError = ObservableBoolean(false)
    /**
     * Kept in the order received; showDocuments and appendPage sort copies of it.
     */
    private var documents: List<DocumentInfo> = emptyList()
    val itemEvents =
        SwipeableListAdapter<DocumentListItem>()

    val dividerDecoration = DividerItemDecoration(
        resProvider.getDrawable(R.drawable.line_divider_light_gray),
        resProvider.getDimension(R.dimen.base_margin_big),
        resProvider.getDimension(R.dimen.base_margin_big)
    )

    /**
     * Only the first document is passed on, so an empty list makes first() throw. The work waits
     * for a network connection and is tagged "download_tag".
     */
    fun createDownloadRequest(documentInfos: List<DocumentInfo>): OneTimeWorkRequest {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        // The worker receives the first document as JSON under the "document" key.
        val inputData = Data.Builder()
            .putString(
                "document",
                documentInfoAdapter.toJson(documentInfos.first())
            )
            .build()


        return OneTimeWorkRequest
            .Builder(GoodwillPaymentDocumentsDownloadWorker::class.java)
            .setConstraints(constraints)
            .setInputData(inputData)
            .addTag("download_tag")
            .apply {
                // From Android 12 on the work is requested as expedited, falling back to regular work when out of quota
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                }
            }
            .build()
    }

    fun downloadDocument(documentInfo: DocumentInfo) {
        val request = createDownloadRequest(listOf(documentInfo))
        handleEvent(DocumentsBaseViewModel.DownloadDocumentsEvent(request))
    }

    /**
     * Loads the goodwill payment documents and updates the list and loading states.
     */
    fun loadDocuments() {
        // Captured locally because sourceId is a mutable var read inside the coroutine.
        val systemId = sourceId ?: return
        viewModelScope.launch {
            when (val result = getDocumentsUseCase(systemId)) {
                is GetDocumentsResult.Error -> showLoadingError(result.error)
                is GetDocumentsResult.Success -> {
                    // Stored before showDocuments because visibleCount falls back to
                    // documents.size.
                    documents = result.documents
                    showDocuments(result.documents)
                    isLoading.set(false)
                    refreshing.set(false)
                    hasLoadingError.set(false)
                    loadingState.set(result.documents.isEmpty())
                }
            }
        }
    }

    private fun showLoadingError(error: ApiErrorBase) {
        isLoading.set(false)
        refreshing.set(false)
        // Loading ends on both paths. Only the error path sets the error flag, and success
        // clears it.
        hasLoadingError.set(true)
        handleCommonError(error, this::handleEvent)
    }

    /**
     * Sorts the [documentInfos] by creation date, newest first, and sets the first [visibleCount]
     * of them as [DocumentListItem] instances on the items list.
     */
    private fun showDocuments(documentInfos: List<DocumentInfo>) {
        itemEvents.clearItems()
        // Must be set before the subList, since visibleCount reads it. With 5 documents it is true
        // and 3 rows show; with 2 it is false and visibleCount is 2. Callers must store the list
        // in documents first.
        moreAvailableState.set(documentInfos.size > DEFAULT_SHOWN_FILES_COUNT)
        
        val docs = documentInfos.sortedByDescending { it.creationDate }.subList(0, visibleCount)

        docs.forEach {
            // Overwrites the shared DocumentInfo's name with the formatted creation date. Sorting
            // copies the list, not its elements.
            it.documentName = formatDate(it.creationDate)

            itemEvents.add(
                DocumentListItem(
                    it,
                    "",
                    DocumentsBaseViewModel.RoundedCornersMode.NONE,
                    itemListener,
                )
            )
        }
    }

    /**
     * Converts the instant to epoch millis, builds a zoned date through the formatter, then
     * formats that with formatYear.
     */
    fun formatDate(date: Instant): String {
        val zonedDate = dateTimeFormatter.toZonedDateTime(date.toEpochMilli())
        return dateTimeFormatter.formatYear(zonedDate)
    }


    /**
     * Delete and send are ignored in this list.
     */
    val itemListener: DocumentItemListener = object : DocumentItemListener {
        override fun onDeleteClicked(documentInfo: DocumentInfo) {
            //no-op
        }

        override fun onSendClicked(documentInfo: DocumentInfo) {
            //Not in use here
        }

        override fun onDownloadClicked(documentInfo: DocumentInfo) {
            // Closes the row's swipe actions before the request is sent, as the other document
            // lists do.
            itemEvents.closeSwipeItem(documentInfo.documentId)
            downloadDocument(documentInfo)
        }

        override fun onItemClicked(
            documentInfo: DocumentInfo,
            isSelected: Boolean
        ) {
            // Emits a selection event whatever isSelected is; the fragment turns it into
            // navigation.
            openDocumentDetail(documentInfo)
        }
    }

    /**
     * Returns how many views should be visible: [DEFAULT_SHOWN_FILES_COUNT] while
     * [moreAvailableState] is true, else all entries.
     */
    val visibleCount: Int
        get() = if (moreAvailableState.get()) DEFAULT_SHOWN_FILES_COUNT else documents.size


    fun onArgsReceived(args: GoodwillPaymentDocumentsFragmentArgs) {
        viewModelScope.launch {
            // A system id in the args wins. Otherwise the current system is fetched. On failure
            // the error is shown, loading is skipped and sourceId stays unchanged.
            sourceId = args.systemId ?: when (val system = getSystemUseCase()) {
                is Result.Success -> system.data.systemId
                is Result.Error -> return@launch showLoadingError(system.error)
            }
            loadDocuments()
        }
    }

    /**
     * Emits a URL action for a fixed address; the base view model's event handling decides how it
     * opens.
     */
    fun openCalculator() {
        handleEvent(
            BaseViewModel.UrlAction(
                "https://www.company.example/de/berechnung"
            )
        )
    }

    fun openDocumentDetail(documentInfo: DocumentInfo) {
        handleEvent(DocumentsBaseViewModel.DocumentSelectedEvent(documentInfo))
    }

    /**
     * The error-state members from here on forward to listState.
     */
    override val errorMessage get() = listState.errorMessage

    override fun showGeneralOrNoInternetError(
        error: Throwable,
        eventHandler: (Event) -> Unit,
        showUI: Boolean,
        showErrorSnackbar: Boolean,
        errorMessageRes: Int?
    ) {
        listState.showGeneralOrNoInternetError(error, eventHandler, showUI, showErrorSnackbar, errorMessageRes)
    }

    override fun handleCommonError(
        error: ApiErrorBase,
        eventHandler: (Event) -> Unit,
        showUI: Boolean,
        showErrorSnackbar: Boolean,
        errorMessageRes: Int?
    ) {
        listState.handleCommonError(error, eventHandler, showUI, showErrorSnackbar, errorMessageRes)
    }

    override val icon get() = listState.icon

    override val isRetryButtonVisible get() = listState.isRetryButtonVisible

    override fun retry() {
        listState.retry()
    }

    override val progressVisible get() = listState.progressVisible

    /**
     * Cleared by both the success and the error path of loadDocuments.
     */
    val isLoading get() = listState.loading

    override val backgroundDrawable get() = listState.backgroundDrawable

    /**
     * refreshing is cleared again by either result of loadDocuments.
     */
    fun refresh() {
        //Indication that an eventual list would be a reloaded list
        refreshing.set(true)

        loadDocuments()
    }

    /**
     * Adds the sorted entries from the current item count to the end. For example, with 5
     * documents and 3 shown it adds entries 3 and 4. A second call adds nothing because the range
     * is then empty.
     */
    fun appendPage() {
        moreAvailableState.set(false)

        documents.sortedByDescending { it.creationDate }.subList(itemEvents.itemCount, documents.size).forEach {
            it.documentName = formatDate(it.creationDate)

            itemEvents.add(
                DocumentListItem(
                    it,
                    "",
                    DocumentsBaseViewModel.RoundedCornersMode.NONE,
                    itemListener,
                )
            )
        }
    }

    companion object {
        /**
         * Row cap before appendPage; also the threshold for moreAvailableState.
         */
        private const val DEFAULT_SHOWN_FILES_COUNT = 3
    }
}
