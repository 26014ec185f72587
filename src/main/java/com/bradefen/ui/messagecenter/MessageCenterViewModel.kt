/*
 * Builds the data behind the message center list. A fixed changelog entry is added at
 * construction, then configured popups are loaded in the view model's coroutine scope, grouped by
 * month and placed above it. Because loading happens later, the list first shows only the
 * changelog and then grows at the top. Each MessageItem gets this view model as its parent, so
 * clicks on a row post events through it, and the fragment handles them.
 */
package com.bradefen.ui.messagecenter

import app.adapters.ObservableListAdapter
import app.adapters.SpacingItemDecoration
import app.base.EventProvider
import app.binding.adapters.DateTimeFormatter2
import androidx.lifecycle.viewModelScope
import app.remoteconfig.GetPopupInformationUseCase
import app.remoteconfig.RemoteConfigFetcher
import com.bradefen.R
import de.ka.jamit.arch.base.BaseViewModel
import events.NavigationEvent
import javax.inject.Inject
import kotlinx.coroutines.launch
import logging.Logger
import resources.ResourceProvider
import java.time.format.TextStyle
import java.util.Locale
import popup.ConfiguredPopup

class MessageCenterViewModel @Inject constructor(
    eventProvider: EventProvider,
    private val resourceProvider: ResourceProvider,
    private val getPopupInformationUseCase: GetPopupInformationUseCase,
    private val storeShownPopupInformationUseCase: RemoteConfigFetcher,
    private val dateTimeFormatter: DateTimeFormatter2,
) : BaseViewModel(eventProvider) {
    /**
     * Top-level list. The changelog group sits at index 0 until the loaded groups are inserted
     * before it.
     */
    val messageGroups: ObservableListAdapter<MessageMonthGroup> = ObservableListAdapter()
    val headerItem: SpacingItemDecoration = SpacingItemDecoration(
        bottomMargin = resourceProvider.getDimension(R.dimen.layout_padding_small)
    )

    init {
        // Added synchronously before the launch, so it stays the last group whatever the loading
        // result.
        messageGroups.add(createChangelogMonth())
        addPopupInformation()
    }

    private fun addPopupInformation() {
        viewModelScope.launch {
            val popupInformationResult = getPopupInformationUseCase()

            // Results other than Success and Failure are ignored. Failure only logs, so the
            // changelog stays alone in the list.
            if (popupInformationResult is GetPopupInformationUseCase.PopupInformationResult.Success) {
                groupMessagesByMonth(popupInformationResult.data)
                // Posted after the insertion so the fragment scrolls to show the newly added
                // groups at the top.
                postEvent(ScrollToTop)
            } else if (popupInformationResult is GetPopupInformationUseCase.PopupInformationResult.Failure) {
                Logger.error("An error occurred while fetching popup information")
            }
        }
    }

    private fun createChangelogMonth(): MessageMonthGroup =
        MessageMonthGroup(
            monthName = "",
            messageItems = listOf(
                MessageItem(
                    date = null,
                    title = resourceProvider.getString(R.string.changelog_title),
                    message = resourceProvider.getString(R.string.changelog_message),
                    popupId = "changelog",
                    wasShown = true,
                    storeShownPopupInformationUseCase = storeShownPopupInformationUseCase,
                    dateTimeFormatter = dateTimeFormatter,
                    parentViewModel = this
                )
            ),
            resourcesProvider = resourceProvider
        )

    private fun groupMessagesByMonth(configuredPopupInformation: List<ConfiguredPopup>) {
        // Grouping uses the year and the month, so the same month from different years
        // forms separate groups. Popups without a date form one group with an empty name. Groups keep
        // first-occurrence order.
        val groupedMessages = configuredPopupInformation.groupBy { it.date?.let { date -> date.year to date.month } }
        val monthlyMessages = groupedMessages.map { (yearMonth, messages) ->
            MessageMonthGroup(
                monthName = yearMonth?.second?.getDisplayName(TextStyle.FULL, Locale.getDefault()) ?: "",
                messageItems = messages.map { popup ->
                    MessageItem(
                        date = popup.date,
                        title = popup.content.title,
                        message = popup.content.message,
                        popupId = popup.id,
                        wasShown = popup.wasShown,
                        storeShownPopupInformationUseCase = storeShownPopupInformationUseCase,
                        dateTimeFormatter = dateTimeFormatter,
                        parentViewModel = this
                    )
                },
                resourcesProvider = resourceProvider
            )
        }

        // Inserting each group at index 0 in reverse order keeps the grouping order. For example,
        // groups [January, March] insert March, then January, which gives [January, March,
        // changelog].
        for (monthlyGroup in monthlyMessages.asReversed()) {
            messageGroups.insert(monthlyGroup, 0)
        }
    }

    object ScrollToTop : NavigationEvent()
}
