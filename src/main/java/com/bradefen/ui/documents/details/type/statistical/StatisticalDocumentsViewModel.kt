/*
 * Shows one calendar year of statistical documents at a time, grouped under headers, and lets the
 * user step between years, select documents, download them through WorkManager or send them by
 * email. Each year change or reload goes through showDocuments, which calls the use case and
 * rebuilds itemsList through setDocuments. The selection lives in selectedDocuments and is kept in
 * step with the adapter's counter, allSelected and the items' own selected flags. Error, title,
 * icon and loading state are forwarded to a BaseViewModelDelegate.
 */
package com.bradefen.ui.documents.details.type.statistical

import android.graphics.drawable.Drawable
import android.os.Build
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import com.bradefen.domain.model.documents.DocumentInfo
import com.bradefen.ui.documents.details.DocumentsDetailsViewModel
import com.bradefen.ui.documents.DocumentListItem
import com.bradefen.ui.main.MainActivity
import com.bradefen.ui.popupcontent.CustomSnackbar
import app.binding.adapters.DateTimeFormatter2
import common.Result
import dialogs.DialogFactory
import errorhandling.BaseViewModelDelegate
import errorhandling.ErrorHandlingViewModel
import errors.AppError
import app.base.EventProvider
import events.ViewEvent
import extensions.invert
import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.launch
import list.EmptyStateModel
import list.ItemsList
import listeners.ItemClickListener
import resources.ResourceProvider
import statistics.GetStatisticalDocumentsUseCase
import statistics.SendStatisticalDocumentsUseCase
import statistics.StatisticalDocumentsResult
import system.GetSystemInstallationDateUseCase
import system.GetSystemUseCase
import user.GetUserEmailUseCase

class StatisticalDocumentsViewModel(
    eventProvider: EventProvider,
    private val resProvider: ResourceProvider,
    getUserEmailUseCase: GetUserEmailUseCase,
    private val getSystemInstallationDateUseCase: GetSystemInstallationDateUseCase,
    val getStatisticalDocumentsUseCase: GetStatisticalDocumentsUseCase,
    private val sendStatisticalDocumentsUseCase: SendStatisticalDocumentsUseCase,
    private val getSystemUseCase: GetSystemUseCase,
    dateTimeFormatter: DateTimeFormatter2
) : DocumentsDetailsViewModel(eventProvider, dateTimeFormatter, getUserEmailUseCase), ErrorHandlingViewModel {

    /**
     * Number of documents in the last successful load; setDocumentSelected compares the selection
     * size against it, so with zero documents an empty selection counts as all selected.
     */
    private var totalDocumentCount = 0
    private val baseDelegate: BaseViewModelDelegate = BaseViewModelDelegate(resProvider)

    // === State ===
    val canGoBack = ObservableBoolean(false)
    val canGoForward = ObservableBoolean(false)

    // Changing the year also refreshes the label and the navigation state
    private var currentYear = Instant.now().atZone(zone)
        set(value) {
            // The initializer below does not run this setter, so init calls updateNavigationState
            // itself for the first year.
            field = value
            yearLabel.set(value.year.toString())
            updateNavigationState(value.year)
        }

    val yearLabel = ObservableField(currentYear.year.toString())
    private var selectedDocuments: MutableList<DocumentInfo> = mutableListOf()

    // === UI Components ===
    val documentListAdapter = DocumentListAdapter(
        resProvider,
        onSendClick = { showSendDialog(selectedDocuments) },
        onDownloadClick = ::downloadSelectedDocuments
    )

    val allSelected = ObservableBoolean(false)

    val itemsList = ItemsList<DocumentListItem>()

    val emptyState = EmptyStateModel(
        itemsList,
        resProvider.getDrawable(2131165550),
        resProvider.getDimension(2131099737),
        2131493051
    )

    // === Item Click Listener ===
    override val itemClickListener: ItemClickListener = object : ItemClickListener {
        override fun onItemClicked(documentInfo: DocumentInfo) {}
        override fun onSendClicked(documentInfo: DocumentInfo) {
            itemsList.setActive(documentInfo.documentId)
            showSendDialog(listOf(documentInfo))
        }

        override fun onDownloadClicked(documentInfo: DocumentInfo) {
            itemsList.setActive(documentInfo.documentId)
            downloadDocument(documentInfo)
        }

        override fun onSelectionChanged(documentInfo: DocumentInfo, isSelected: Boolean) {
            setDocumentSelected(documentInfo, isSelected)
        }
    }

    init {
        showDocuments()
        updateNavigationState(currentYear.year)
    }

    /**
     * Adds or removes one document, then refreshes the adapter's selected count and whether
     * everything is selected, e.g. 3 of 3 selected sets allSelected to true.
     */
    fun setDocumentSelected(documentInfo: DocumentInfo, isSelected: Boolean) {
        if (isSelected) {
            selectedDocuments.add(documentInfo)
        } else {
            selectedDocuments.remove(documentInfo)
        }
        documentListAdapter.updateSelectedCount(selectedDocuments.size)
        allSelected.set(selectedDocuments.size == totalDocumentCount)
    }

    // === Year Navigation ===
    fun goToNextYear() {
        // The guards mirror the button state, so the year never moves past the current year or
        // before the installation year.
        if (!canGoForward.get()) return
        currentYear = currentYear.plus(1, ChronoUnit.YEARS)
        // Selection is cleared before loading, so documents from the previous year cannot be sent
        // or downloaded under the new year.
        clearSelection()
        showDocuments()
    }

    fun goToPreviousYear() {
        if (!canGoBack.get()) return
        currentYear = currentYear.minus(1, ChronoUnit.YEARS)
        clearSelection()
        showDocuments()
    }

    fun reloadDocuments() {
        // Hides the error view and empties the list before fetching again, so stale items are not
        // shown while the reload runs.
        errorVisible.set(false)
        contentVisible.set(true)
        itemsList.clear()
        showDocuments()
    }

    // === Document Loading ===
    private fun showDocuments() {
        viewModelScope.launch {
            // Each call loads the year held in currentYear when the coroutine runs; on Error the
            // list is left as it was and only the error view is shown.
            when (val result = getStatisticalDocumentsUseCase(currentYear)) {
                is StatisticalDocumentsResult.Success -> {
                    getLoadingState().set(false)
                    contentVisible.set(true)
                    placeholderVisible.set(false)
                    setDocuments(result.documents)
                }

                is StatisticalDocumentsResult.Error -> {
                    placeholderVisible.set(false)
                    contentVisible.set(false)
                    errorVisible.set(true)
                    showError(result.error, ::handleEvent)
                }
            }
        }
    }

    /**
     * Rebuilds the list as one header per group followed by that group's items, in the order
     * groupBy meets the keys.
     */
    private suspend fun setDocuments(documents: List<DocumentInfo>) {
        clearSelection()
        itemsList.clear()
        totalDocumentCount = documents.size

        var index = 0
        // Groups by the key that dateTimeFormatter.n returns for each creation date; that key also
        // becomes the header text and each item's group label.
        val groupedImports = documents.groupBy {
            dateTimeFormatter.n(it.creationDate)
        }

        val groupedImportsCount = groupedImports.size

        groupedImports.forEach { (date, group) ->
            itemsList.add(StatisticalDocumentHeader(date, index))
            // index is raised after each header, so the items of the first group carry 1, those of
            // the second carry 2, and so on.
            index++

            val items: List<DocumentListItem> = group.mapIndexed { subIndex, import ->
                val dateValue = import.creationDate.atZone(dateTimeFormatter.g())
                val weekNumber = dateTimeFormatter.w(dateValue)

                // Only the last item of the last group is BOTTOM. With 2 groups where the second
                // has 3 items, index equals 2 and subIndex equals 2 only for that third item.
                val position = if (index != groupedImportsCount || subIndex != group.size - 1) {
                    ItemPosition.NONE
                } else {
                    ItemPosition.BOTTOM
                }

                StatisticalDocumentItem(
                    DocumentInfo(
                        weekNumber,
                        dateTimeFormatter.i(dateValue),
                        getDocumentName(weekNumber)
                    ),
                    dateTimeFormatter.z(dateValue),
                    position,
                    itemClickListener,
                    date,
                    index
                )
            }

            itemsList.addAll(items)
        }
    }

    // === Document Actions ===
    private fun downloadDocument(documentInfo: DocumentInfo) {
        viewModelScope.launch {
            handleEvent(DownloadStarted(createDownloadTask(listOf(documentInfo))))
        }
    }

    private fun downloadSelectedDocuments() {
        viewModelScope.launch {
            // The task is built from the current list before clearSelection replaces it, so the
            // request and the count both cover the documents selected at the moment of the click.
            handleEvent(DownloadStarted(createDownloadTask(selectedDocuments), selectedDocuments.size))
            clearSelection()
        }
    }

    /**
     * Builds one WorkManager request for all given documents, passing them as a string array
     * together with the system id and the selected year.
     */
    override suspend fun createDownloadTask(documentInfos: List<DocumentInfo>): OneTimeWorkRequest {
        // Marks the first document as the active one in the list
        documentInfos.firstOrNull()?.let { itemsList.setActive(it.documentId) }

        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val inputs = documentInfos.map { StatisticalDocumentsDownloadWorker.Input.createInput(it) }
        val inputList = inputs.map(StatisticalDocumentsDownloadWorker.operations::provide)
        // If the system lookup fails, an empty system id is still passed to the worker rather than
        // cancelling the download.
        val systemId = when (val result = getSystemUseCase()) {
            is Result.Success -> result.value.id
            is Result.Error -> ""
        }

        val data = Data.Builder()
            .putStringArray("documents_list", inputList.toTypedArray())
            .putString("system_id", systemId)
            .putString("year", currentYear.year.toString())
            .build()

        val request = OneTimeWorkRequestBuilder<StatisticalDocumentsDownloadWorker>()
            .setConstraints(constraints)
            .setInputData(data)

        // Expedited work exists from API 31; when the expedited quota runs out, WorkManager runs
        // the request as normal work instead of dropping it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            request.setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
        }

        return request.build()
    }

    private fun showSendDialog(imports: List<DocumentInfo>) {
        // Without a known user email, no dialog is shown and nothing is sent.
        val userEmail = userEmail ?: return
        val count = imports.size

        handleEvent(
            MainActivity.ShowDialogEvent(
                DialogFactory.sendDocumentsDialog(
                    resProvider,
                    userEmail,
                    count > 1
                ) { confirm ->
                    if (confirm) {
                        // Sending starts only after the user confirms; dismissing the dialog
                        // leaves the selection untouched.
                        sendDocuments(imports)
                    }
                }
            )
        )
    }

    /**
     * The year sent is the one shown now, so a year change while the dialog was open sends under
     * the new year.
     */
    private fun sendDocuments(documentInfos: List<DocumentInfo>) {
        viewModelScope.launch {
            when (sendStatisticalDocumentsUseCase(documentInfos, currentYear.year.toString())) {
                is SendStatisticalDocumentsUseCase.Result.Success -> handleSendResult(true)
                is SendStatisticalDocumentsUseCase.Result.Error -> handleSendResult(false)
            }
        }
    }

    /**
     * Selection is cleared only on success, so after a failure the user can retry with the same
     * documents still selected.
     */
    private fun handleSendResult(successfullySend: Boolean) {
        if (successfullySend) {
            showSnackbar(2131951847)
            clearSelection()
        } else {
            showSnackbar(2131951846, CustomSnackbar.Type.ERROR)
        }
    }

    // === Utility ===
    private fun updateNavigationState(currentYear: Int) {
        // Forward is allowed only for years before the present one; back only for years after the
        // installation year. With installation year N and current year N+2, year N+2 allows only
        // back and year N allows only forward.
        canGoForward.set(currentYear < Instant.now().atZone(zone).year)

        val minDate = getSystemInstallationDateUseCase(zone)
        canGoBack.set(currentYear > minDate.atZone(zone).year)
    }

    /**
     * Assigns a new list instead of emptying the old one, so lists already handed to a send dialog
     * or download task keep their documents.
     */
    private fun clearSelection() {
        selectedDocuments = mutableListOf()
        documentListAdapter.selectAllVisible.set(false)
        allSelected.set(false)
        itemsList.items
            .mapNotNull { it as? StatisticalDocumentItem }
            .forEach { it.selected?.set(false) }
    }

    /**
     * Flips allSelected, then toggles only the items whose flag differs from the new state,
     * leaving items that already match unchanged.
     */
    fun updateSelectAllState() {
        allSelected.invert()
        val newState = allSelected.get()
        documentListAdapter.selectAllVisible.set(newState)

        itemsList.items
            .mapNotNull { it as? StatisticalDocumentItem }
            .forEach { item ->
                if (item.selected.get() != newState) item.toggle()
            }
    }

    /**
     * Builds the file name from the system id when it can be loaded, e.g. week "12" gives
     * "<id>-week-12-<year>", and drops the id prefix if the lookup fails.
     */
    private suspend fun getDocumentName(weekNumber: String): String {
        return when (val result = getSystemUseCase()) {
            is Result.Success -> result.value.id + "-week-" + weekNumber + "-" + currentYear.year
            is Result.Error -> "week-" + weekNumber + "-" + currentYear.year
        }
    }

    /**
     * This and the overrides below hand their state and error handling to baseDelegate, so the
     * loading flag set in showDocuments is the delegate's flag.
     */
    override fun getTitle(): ObservableField<String> {
        return baseDelegate.title
    }

    override fun getLeftIcon(): ObservableField<Drawable?> {
        return baseDelegate.leftIcon
    }

    override fun showError(
        error: AppError,
        eventHandler: (ViewEvent) -> Unit,
        showUI: Boolean,
        showErrorSnackbar: Boolean,
        errorMessageRes: Int?
    ) {
        baseDelegate.showError(error, eventHandler, showUI, showErrorSnackbar, errorMessageRes)
    }

    override fun getPlaceholderState(): ObservableInt {
        return baseDelegate.placeholder
    }

    override fun showThrowable(
        error: Throwable,
        eventHandler: (ViewEvent) -> Unit,
        showUI: Boolean,
        showErrorSnackbar: Boolean,
        errorMessageRes: Int?
    ) {
        baseDelegate.showThrowable(error, eventHandler, showUI, showErrorSnackbar, errorMessageRes)
    }

    override fun getRightIcon(): ObservableField<Drawable?> {
        return baseDelegate.rightIcon
    }

    override fun hasError(): Boolean {
        return baseDelegate.hasError()
    }

    override fun clearErrors() {
        baseDelegate.clearErrors()
    }

    override fun getProgressVisible(): ObservableBoolean {
        return baseDelegate.progressVisible
    }

    override fun getLoadingState(): ObservableBoolean {
        return baseDelegate.loading
    }
}
