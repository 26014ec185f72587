package events

import androidx.annotation.StringRes

/**
 * Asks the activity to open the web link that the string resource holds.
 */
class OpenWebLinkEvent(@StringRes val webLinkRes: Int) : UiEvent()
