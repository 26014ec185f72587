/*
 * Row model for one message. The date is formatted into text once at construction. A click
 * forwards the message to the parent view model, passes the popup id to the fetcher and marks the
 * row as shown.
 */
package com.bradefen.ui.messagecenter

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.base.BaseBindingViewModel
import app.binding.adapters.DateTimeFormatter2
import app.remoteconfig.RemoteConfigFetcher
import com.bradefen.R
import com.bradefen.ui.main.MainActivity
import de.ka.jamit.arch.base.BaseViewModel
import java.time.LocalDate

class MessageItem(
    private val date: LocalDate?,
    val title: String,
    val message: String,
    private val popupId: String,
    wasShown: Boolean,
    private val storeShownPopupInformationUseCase: RemoteConfigFetcher,
    private val dateTimeFormatter: DateTimeFormatter2,
    private val parentViewModel: BaseViewModel,
) : BaseBindingViewModel(R.layout.item_message_center_message) {
    val shownObservable = ObservableBoolean(wasShown)
    val dateTimeText = ObservableField("")
    /**
     * False for the changelog and for undated popups, whose date text stays empty.
     */
    val dateSet = date != null

    init {
        val formattedDate = date?.let { dateTimeFormatter.formatLocalDate(it) }
        dateTimeText.set(formattedDate ?: "")
    }

    /**
     * Both events go through the parent view model, so whatever observes it handles the navigation
     * to details and the dashboard reload. The selection is posted before the fetch and the shown
     * update.
     */
    fun onItemClick() {
        parentViewModel.postEvent(
            MessageSelectedEvent(
                dateTime = dateTimeText.get() ?: "",
                title = title,
                message = message
            )
        )

        storeShownPopupInformationUseCase.fetchConfig(popupId)
        shownObservable.set(true)
        parentViewModel.postEvent(MainActivity.ReloadDashboardEvent)
    }
}
