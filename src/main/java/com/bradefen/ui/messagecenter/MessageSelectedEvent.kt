/*
 * Carries the texts of a clicked message to the details screen.
 */
package com.bradefen.ui.messagecenter

import events.NavigationEvent

class MessageSelectedEvent(
    val dateTime: String,
    val title: String,
    val message: String
) : NavigationEvent()
