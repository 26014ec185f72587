package com.bradefen.ui.documents.details.type.goodwillPayment

import android.os.Build
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import com.bradefen.domain.model.documents.DocumentInfo
import com.bradefen.ui.documents.details.DocumentListItem
import com.bradefen.ui.documents.details.DocumentsBaseViewModel
import de.ka.jamit.arch.base.BaseViewModel
import de.ka.jamit.arch.base.events.Event
import java.time.Instant
import unnamed.CollectionUtils
import unnamed.DateTimeFormatting
import unnamed.DefaultErrorViewHandler
import unnamed.Dimens
import unnamed.DisposableUtils
import unnamed.DividerDecoration
import unnamed.DocumentItemList
import unnamed.DocumentItemListener
import unnamed.DocumentType
import unnamed.Drawables
import unnamed.ErrorViewHandler
import unnamed.GetDocumentsUseCase
import app.init.GetSystemUseCase
import unnamed.GetUserEmailUseCase
import unnamed.GoodwillPaymentDocumentsFragmentArgs
import unnamed.ObservableFlag
import resources.ResourceProvider
import unnamed.subscribeSafely

class GoodwillPaymentDocumentsViewModel(
    private val resProvider: ResourceProvider,
    private val getDocumentsUseCase: GetDocumentsUseCase,
    private val getSystemUseCase: GetSystemUseCase,
    getUserEmailUseCase: GetUserEmailUseCase,
    dateTimeFormatter: DateTimeFormatting
) : DocumentsBaseViewModel(dateTimeFormatter, getUserEmailUseCase), ErrorViewHandler {
    private var sourceId: String? = null
    private val listState =
        DefaultErrorViewHandler(resProvider)

    val loadingState = ObservableFlag(true)
    val moreAvailableState = ObservableFlag(false)
    private var documents: List<DocumentInfo> = emptyList()
    val itemEvents =
        DocumentItemList<DocumentListItem>()

    val dividerDecoration = DividerDecoration(
        resProvider.getDrawable(Drawables.line_divider_light_gray),
        resProvider.getDimension(Dimens.base_margin_big),
        resProvider.getDimension(Dimens.base_margin_big)
    )

    override fun createDownloadRequest(documentInfos: List<DocumentInfo>): OneTimeWorkRequest {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        // The worker receives the documents as JSON under the "document" key, even when the list
        // holds a single document.
        val inputData = Data.Builder()
            .putString(
                "document",
                documentAdapter.toJson(CollectionUtils.toPayload(documentInfos))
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
                    // When the expedited quota is used up, the request still runs as normal work
                    // instead of failing.
                    setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                }
            }
            .build()
    }

    fun downloadDocument(documentInfo: DocumentInfo) {
        val request = createDownloadRequest(listOf(documentInfo))
        handleEvent(DocumentsBaseViewModel.StartDownloadEvent(request))
    }

    /**
     * Loads the goodwill payment documents and updates the list and loading states.
     */
    fun loadDocuments() {
        DisposableUtils.add(
            compositeDisposable,
            getDocumentsUseCase.execute(DocumentType.GOODWILL_PAYMENT, sourceId).subscribeSafely(
                {
                    isLoading.set(false)
                    isRefreshing.set(false)
                    // Loading ends in both callbacks. Only the error path sets the error flag, and
                    // success clears it.
                    hasLoadingError.set(true)
                    handleError(it, this::handleEvent)
                },
                { it: List<DocumentInfo> ->
                    documents = it
                    showDocuments(it)
                    isLoading.set(false)
                    isRefreshing.set(false)
                    hasLoadingError.set(false)
                    loadingState.set(it.isEmpty())
                }
            )
        )
    }

    /**
     * Sorts the [documentInfos] by creation date, newest first, and sets the first [visibleCount]
     * of them as [DocumentListItem] instances on the items list.
     */
    private fun showDocuments(documentInfos: List<DocumentInfo>) {
        itemEvents.clearItems()
        // This flag must be set before the subList call, because visibleCount depends on it. For
        // example, 5 documents set it to true and show 3. With 2 documents it stays false and both
        // are shown.
        moreAvailableState.set(documentInfos.size > DEFAULT_SHOWN_FILES_COUNT)
        
        val docs = documentInfos.sortedByDescending { it.creationDate }.subList(0, visibleCount)

        docs.forEach {
            // Replaces the name with the formatted creation date on the shared DocumentInfo
            // object.
            it.documentName = formatDate(it.creationDate)

            itemEvents.addItem(
                DocumentListItem(
                    it,
                    "",
                    DocumentsBaseViewModel.SelectionMode.NONE,
                    itemListener,
                )
            )
        }
    }

    fun formatDate(date: Instant): String {
        val zonedDate = dateTimeFormatter.toZonedDateTime(date.toEpochMilli())
        return dateTimeFormatter.formatDate(zonedDate)
    }


    override val itemListener: DocumentItemListener = object : DocumentItemListener {
        override fun onPrimaryAction(documentInfo: DocumentInfo) {
            //no-op
        }

        override fun onSecondaryAction(documentInfo: DocumentInfo) {
            //Not in use here
        }

        override fun onDownloadClicked(documentInfo: DocumentInfo) {
            // Marks the item as downloading before the request is sent, so the list updates right
            // away.
            itemEvents.setDownloading(documentInfo.documentId)
            downloadDocument(documentInfo)
        }

        override fun onDocumentClicked(
            documentInfo: DocumentInfo,
            isSelected: Boolean
        ) {
            openDocumentDetail(documentInfo)
        }
    }

    /**
     * Returns how many views should be visible: [DEFAULT_SHOWN_FILES_COUNT] while
     * [moreAvailableState] is true, else all entries.
     */
    val visibleCount: Int
        get() = if (moreAvailableState.get()) DEFAULT_SHOWN_FILES_COUNT else documents.size


    override fun onArgsReceived(args: GoodwillPaymentDocumentsFragmentArgs) {
        // sourceId must be set before loadDocuments, which reads it. Without a systemId in the
        // arguments, the current system's id is used.
        sourceId = args.systemId ?: getSystemUseCase.execute().id
        loadDocuments()
    }

    fun openCalculator() {
        handleEvent(
            BaseViewModel.OpenUrlEvent(
                "https://www.company.example/de/berechnung"
            )
        )
    }

    fun openDocumentDetail(documentInfo: DocumentInfo) {
        handleEvent(DocumentsBaseViewModel.OpenDocumentDetailEvent(documentInfo))
    }

    override val errorMessage get() = listState.errorMessage

    /**
     * All error and loading state is delegated to listState, so the getters below reflect what
     * this handler sets.
     */
    override fun handleError(
        error: Throwable,
        eventHandler: (Event) -> Unit,
        showUI: Boolean,
        showErrorSnackbar: Boolean,
        errorMessageRes: Int?
    ) {
        listState.handleError(error, eventHandler, showUI, showErrorSnackbar, errorMessageRes)
    }

    override val errorImage get() = listState.errorImage

    override val isErrorVisible get() = listState.isErrorVisible

    override fun dismissError() {
        listState.dismissError()
    }

    override val errorViewState get() = listState.errorViewState

    override val isLoading get() = listState.isLoading

    override val hasError get() = listState.hasError

    override val errorBackground get() = listState.errorBackground

    fun refresh() {
        //Indication that an eventual list would be a reloaded list
        isRefreshing.set(true)

        loadDocuments()
    }

    fun appendPage() {
        // Clearing the flag first hides the "more" control. The remaining entries are then
        // appended after those already shown. For example, 5 documents with 3 shown adds the last
        // 2.
        moreAvailableState.set(false)

        documents.subList(itemEvents.itemCount, documents.size).forEach {
            itemEvents.addItem(
                DocumentListItem(
                    it,
                    "",
                    DocumentsBaseViewModel.SelectionMode.NONE,
                    itemListener,
                )
            )
        }
    }

    companion object {
        private const val DEFAULT_SHOWN_FILES_COUNT = 3
    }
}
