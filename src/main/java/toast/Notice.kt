package toast

import events.UiEvent

/**
 * Asks the hosting activity to show [text] as a toast.
 */
class Notice(val text: String) : UiEvent()
