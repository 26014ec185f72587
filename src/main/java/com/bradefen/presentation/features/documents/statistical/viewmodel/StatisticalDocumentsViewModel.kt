/*
 * Loads the statistics availability of the own or the exchanged system and shows one year at a
 * time, as month headers over week rows. It keeps a selection of weeks to mail or download.
 * refreshData fetches the years through loadYears and hands them to showYear, which rebuilds the
 * adapter and resets the selection; the arrows move yearIndex and call showYear again. Row clicks
 * report back through setDocumentSelected, which keeps selectedDocuments, the header count and the
 * all-selected flag in step. Sending goes through a confirmation bottom sheet, and downloading
 * hands a WorkManager request to the screen as an event.
 */
package com.bradefen.presentation.features.documents.statistical.viewmodel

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
import app.base.EventProvider
import app.binding.adapters.DateTimeFormatter2
import app.binding.adapters.Result
import app.content.ContentViewModel
import app.documents.SendStatisticalDocumentsViaEmailUseCase
import app.documents2.toDocumentInfo
import app.init.GetSystemUseCase
import app.items.IClBinding
import app.result.ApiErrorBase
import app.stats.availability.AvailabilityYear
import app.ui.state.ErrorStateHandler
import app.ui.state.LoadingStateDelegate
import com.bradefen.R
import com.bradefen.domain.model.documents.DocumentInfo
import com.bradefen.ui.documents.details.DocumentsBaseViewModel
import com.bradefen.ui.documents.details.DocumentsBaseViewModel.DownloadDocumentsEvent
import com.bradefen.ui.documents.details.DocumentsBaseViewModel.RoundedCornersMode
import com.bradefen.ui.documents.details.type.statistical.StatisticalDocumentsDownloadWorker
import com.bradefen.ui.main.MainActivity.ShowBottomSheetEvent
import com.bradefen.ui.popupcontent.CustomSnackbar.SnackbarType
import com.bradefen.ui.templates.CardItemViewModel
import documents.DocumentItemViewModel
import documents.statistical.usecase.GetExchangedSystemIdUseCase
import documents.statistical.usecase.GetStatisticalDocsAvailabilityUseCase
import documents.statistical.usecase.GetStatisticalDocsForExchangedSystemAvailabilityUseCase
import documents.statistical.usecase.SendStatisticalDocsForExchangedSystemViaEmailUseCase
import headers.HeaderAdapter
import headers.StickyHeaderDecoration
import java.time.Month
import java.time.format.TextStyle
import java.util.Locale
import kotlinx.coroutines.launch
import resources.ResourceProvider
import ui.dialogs.DialogConfigFactory
import user.EmailAddressLoader

/**
 * The weekly statistics of the own system, or of the system it was exchanged for: the weeks of one
 * year under the headers of their months, chosen one by one or all at once, then sent by mail or
 * downloaded. The years are those the availability lists.
 */
class StatisticalDocumentsViewModel(
    eventProvider: EventProvider,
    private val resProvider: ResourceProvider,
    getUserEmailUseCase: EmailAddressLoader,
    private val getSystemUseCase: GetSystemUseCase,
    private val getStatisticalDocsAvailabilityUseCase: GetStatisticalDocsAvailabilityUseCase,
    private val getExchangedSystemIdUseCase: GetExchangedSystemIdUseCase,
    private val getStatisticalDocsForExchangedSystemAvailabilityUseCase: GetStatisticalDocsForExchangedSystemAvailabilityUseCase,
    private val sendStatisticalDocumentsViaEmailUseCase: SendStatisticalDocumentsViaEmailUseCase,
    private val sendStatisticalDocsForExchangedSystemViaEmailUseCase: SendStatisticalDocsForExchangedSystemViaEmailUseCase,
    dateTimeFormatter: DateTimeFormatter2
) : DocumentsBaseViewModel(eventProvider, dateTimeFormatter, getUserEmailUseCase), ErrorStateHandler by LoadingStateDelegate(resProvider) {

    /**
     * Set by showDocuments before each load. It decides which availability is fetched, which id
     * goes into the documents and which send use case runs.
     */
    private var isExchangedSystem = false
    /**
     * Filled by loadYears from the current system before any branch, so it is set even when the
     * exchanged lookup fails. Sending returns early while it is null.
     */
    private var systemId: String? = null
    /**
     * Written only on the exchanged path and not reset when the own system is shown, so every
     * reader also checks isExchangedSystem.
     */
    private var exchangedSystemId: String? = null
    /**
     * Sorted newest first by refreshData. It is empty after an error or when nothing is available.
     */
    private var years: List<AvailabilityYear> = emptyList()
    /**
     * Index into years: 0 is the newest year, and higher indexes are older.
     */
    private var yearIndex = 0
    /**
     * Replaced rather than emptied by clearSelection.
     */
    private var selectedDocuments: MutableList<DocumentInfo> = mutableListOf()

    val yearLabel = ObservableField("")
    val hasPreviousYear = ObservableBoolean(false)
    val hasNextYear = ObservableBoolean(false)
    val hasDocuments = ObservableBoolean(false)
    val allSelectedFlag = ObservableBoolean(false)
    val cardVisible = ObservableBoolean(false)
    val detailsVisible = ObservableBoolean(false)
    val progressVisible2 = ObservableBoolean(true)

    /**
     * 0 while the list shows; the text of the status card otherwise (no documents, or the load
     * failed). The error card with its retry shows while detailsVisible is set.
     */
    val statusBinding = ObservableInt(0)

    val itemsAdapter = HeaderAdapter<IClBinding>()

    /**
     * Built over itemsAdapter with the divider drawable, the content margin and the header layout
     * for the month rows.
     */
    val emptyStateItem = StickyHeaderDecoration(
        itemsAdapter,
        resProvider.getDrawable(R.drawable.item_divider),
        resProvider.getDimensionPixelSize(R.dimen.content_margin),
        R.layout.layout_documents_header_item
    )

    /**
     * The send click reads selectedDocuments at click time, so it gets the list current at that
     * moment, not the one at construction.
     */
    val selectionHeader = CardItemViewModel(
        resProvider,
        onSendClick = { showSendDialog(selectedDocuments) },
        onDownloadClick = ::downloadSelectedDocuments
    )

    fun showDocuments(isExchanged: Boolean) {
        isExchangedSystem = isExchanged
        refreshData()
    }

    /**
     * The three progress flags go up before the coroutine and down after either branch, so they
     * clear on success and on error alike.
     */
    fun refreshData() {
        loading.set(true)
        progressVisible2.set(true)
        progressVisible.set(true)
        viewModelScope.launch {
            when (val result = loadYears()) {
                is Result.Success -> {
                    // The newest year first; the arrows step back to older ones.
                    years = result.data.sortedByDescending { it.year }
                    // A fresh load always starts at the newest year.
                    yearIndex = 0
                    // Nonzero only when the list is empty; an empty availability puts the
                    // no-documents text into both statusBinding and errorMessage.
                    statusBinding.set(if (years.isEmpty()) R.string.documents_no_documents else 0)
                    errorMessage.set(if (years.isEmpty()) resProvider.getString(R.string.documents_no_documents) else "")
                    showYear()
                }
                is Result.Error -> {
                    years = emptyList()
                    statusBinding.set(R.string.error_view_title)
                    // showYear resets detailsVisible to false, so detailsVisible is set only after
                    // it. Swapping the two would hide the error card.
                    showYear()
                    handleCommonError(result.error, ::handleEvent, showUI = true)
                    detailsVisible.set(true)
                }
            }
            loading.set(false)
            progressVisible2.set(false)
            progressVisible.set(false)
        }
    }

    override fun retry() = refreshData()

    fun showNextYear() {
        // Next means newer. Years are sorted descending, so stepping forward lowers the index;
        // e.g. at index 1 of [2024, 2023] it goes to 0 and hasNextYear turns false.
        if (!hasNextYear.get()) return
        yearIndex -= 1
        showYear()
    }

    fun showPreviousYear() {
        // Previous means older, so the index rises toward the end of years.
        if (!hasPreviousYear.get()) return
        yearIndex += 1
        showYear()
    }

    fun toggleSelectAll() {
        // Only rows whose state differs from the target are clicked, so onItemClicked flips each
        // of them once and none back. The flag is then set to the target directly.
        val newState = !allSelectedFlag.get()
        itemsAdapter.allItems.filterIsInstance<DocumentItemViewModel>()
            .filter { it.selectionState.get() != newState }
            .forEach { it.onItemClicked() }
        allSelectedFlag.set(newState)
    }

    private suspend fun loadYears(): Result<List<AvailabilityYear>, ApiErrorBase> {
        // A failed system lookup is returned unchanged, and systemId keeps its earlier value.
        val system = when (val result = getSystemUseCase()) {
            is Result.Success -> result.data
            is Result.Error -> return result
        }
        systemId = system.systemId
        if (!isExchangedSystem) {
            return getStatisticalDocsAvailabilityUseCase(system.systemId)
        }
        // The exchanged system is looked up by the control unit number, not by the system id.
        val exchanged = when (val result = getExchangedSystemIdUseCase(system.controlUnitNumber)) {
            is Result.Success -> result.data
            is Result.Error -> return result
        }
        exchangedSystemId = exchanged
        return getStatisticalDocsForExchangedSystemAvailabilityUseCase(system.systemId, exchanged)
    }

    private fun showYear() {
        clearSelection()
        itemsAdapter.clearItems()
        // With no years, or before any load, year is null. The label is then empty, shownYear is
        // 0, both arrows are off and the card hides.
        val year = years.getOrNull(yearIndex)
        val shownYear = year?.year ?: 0
        yearLabel.set(year?.year?.toString() ?: "")
        // Example with three years: at index 0 next is off and previous is on; at index 2 next is
        // on and previous is off.
        hasNextYear.set(yearIndex > 0)
        hasPreviousYear.set(yearIndex < years.size - 1)
        val rows = mutableListOf<IClBinding>()
        year?.months.orEmpty().sortedBy { it.month }.forEach { month ->
            val monthName = Month.of(month.month).getDisplayName(TextStyle.FULL, Locale.getDefault())
            rows.add(ContentViewModel(monthName))
            month.weeks.forEachIndexed { index, week ->
                rows.add(
                    DocumentItemViewModel(
                        week.toDocumentInfo(resProvider, shownYear, if (isExchangedSystem) exchangedSystemId else null),
                        "${week.weekStart} - ${week.weekEnd}",
                        when {
                            // Corners follow the week's position in its month. A single week is
                            // rounded all round; with three weeks the first gets TOP, the second
                            // NONE and the last BOTTOM.
                            month.weeks.size == 1 -> RoundedCornersMode.ALL
                            index == 0 -> RoundedCornersMode.TOP
                            index == month.weeks.size - 1 -> RoundedCornersMode.BOTTOM
                            else -> RoundedCornersMode.NONE
                        },
                        monthName,
                        ::setDocumentSelected
                    ) { showSendDialog(listOf(it)) }
                )
            }
        }
        itemsAdapter.addAllCollection(rows)
        // A month without weeks adds only its header, so hasDocuments looks for week rows, not for
        // any row.
        hasDocuments.set(rows.any { it is DocumentItemViewModel })
        cardVisible.set(year != null)
        detailsVisible.set(false)
    }

    private fun setDocumentSelected(documentInfo: DocumentInfo, isSelected: Boolean) {
        if (isSelected) selectedDocuments.add(documentInfo) else selectedDocuments.remove(documentInfo)
        selectionHeader.updateSelectedCount(selectedDocuments.size)
        // All are selected when the selection size equals the number of week rows; e.g. 4 of 4
        // sets the flag, and deselecting one clears it.
        allSelectedFlag.set(selectedDocuments.size == itemsAdapter.allItems.count { it is DocumentItemViewModel })
    }

    private fun clearSelection() {
        // A new list, so a list already handed to a send dialog or a download keeps its documents.
        selectedDocuments = mutableListOf()
        // States are set directly here rather than through onItemClicked as in toggleSelectAll.
        // The count and the flag are reset on the next two lines instead.
        itemsAdapter.allItems.filterIsInstance<DocumentItemViewModel>().forEach { it.selectionState.set(false) }
        selectionHeader.updateSelectedCount(0)
        allSelectedFlag.set(false)
    }

    private fun showSendDialog(documents: List<DocumentInfo>) {
        // Without the user's e-mail address no dialog is shown and nothing is sent.
        val emailAddress = selectedFileName ?: return
        // An empty list shows no dialog. The boolean handed to the dialog config tells whether
        // more than one document goes out.
        if (documents.isEmpty()) return
        handleEvent(
            ShowBottomSheetEvent(
                DialogConfigFactory.createSendDocumentsConfig(resProvider, emailAddress, documents.size > 1) { isConfirmed ->
                    if (isConfirmed) sendDocuments(documents)
                }
            )
        )
    }

    private fun sendDocuments(documents: List<DocumentInfo>) {
        // Both the system id and the shown year are required; the year is taken from the label
        // text.
        val id = systemId ?: return
        val year = yearLabel.get() ?: return
        viewModelScope.launch {
            val exchanged = exchangedSystemId
            // The exchanged use case runs only when the view is exchanged and its id is known;
            // otherwise the own system's use case is used.
            val result = if (isExchangedSystem && exchanged != null) {
                sendStatisticalDocsForExchangedSystemViaEmailUseCase(id, exchanged, documents, year)
            } else {
                sendStatisticalDocumentsViaEmailUseCase(id, documents, year)
            }
            // Success clears the selection whether the list came from the header or from a single
            // row's send.
            if (result is Result.Success) {
                showSnackbar(R.string.document_file_email_send_success)
                clearSelection()
            } else {
                // The selection stays, so the same weeks can be sent again.
                showSnackbar(R.string.document_file_email_send_failed, SnackbarType.ERROR)
            }
        }
    }

    private fun downloadSelectedDocuments() {
        val documents = selectedDocuments
        if (documents.isEmpty()) return
        // The count sent with the event is taken before clearSelection replaces the list.
        handleEvent(DownloadDocumentsEvent(createDownloadRequest(documents), documents.size))
        clearSelection()
    }

    private fun createDownloadRequest(documents: List<DocumentInfo>): OneTimeWorkRequest {
        val adapter = StatisticalDocumentsDownloadWorker.createAdapter()
        // The worker gets the documents as an array of JSON strings, one per document, built with
        // its own adapter. It also gets the system id, the year label and the exchanged fields,
        // and the exchanged id may be null.
        val data = Data.Builder()
            .putStringArray("documents_list", documents.map {
                adapter.toJson(StatisticalDocumentsDownloadWorker.StatisticalDocumentDownloadInfo.fromDocumentInfo(it))
            }.toTypedArray())
            .putString("system_id", systemId)
            .putString("year", yearLabel.get())
            .putBoolean("is_exchanged_system", isExchangedSystem)
            .putString("exchanged_system_id", exchangedSystemId)
            .build()
        // Runs only with a network connection and carries the tag "download_tag".
        return OneTimeWorkRequestBuilder<StatisticalDocumentsDownloadWorker>()
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .setInputData(data)
            .addTag("download_tag")
            .apply {
                // Asked for as expedited only from API 31 on. If the expedited quota is used up,
                // it runs as ordinary work.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                }
            }
            .build()
    }
}
