/*
 * Holds one month section of the message center. It has a month name, its rows copied into an
 * observable adapter at construction, and a horizontal divider decoration for the inner list.
 */
package com.bradefen.ui.messagecenter

import app.adapters.DividerItemDecoration
import app.adapters.ObservableListAdapter
import app.base.BaseBindingViewModel
import com.bradefen.R
import resources.ResourceProvider

class MessageMonthGroup(
    val monthName: String,
    messageItems: List<MessageItem>,
    private val resourcesProvider: ResourceProvider
) : BaseBindingViewModel(R.layout.item_message_center_messages_group) {
    /**
     * False for the changelog group and the undated group, which both have an empty name.
     */
    val isNotEmpty = monthName.isNotEmpty()
    val messageItems: ObservableListAdapter<MessageItem> = ObservableListAdapter()
    val dividerItem: DividerItemDecoration = DividerItemDecoration(
        resourcesProvider.getDrawable(R.drawable.divider_horizontal)
    )

    init {
        this.messageItems.addAllCollection(messageItems)
    }
}
