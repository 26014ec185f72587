/*
 * A UI event asking the screen to show a message given as a string resource.
 */
package app.events

import androidx.annotation.StringRes
import events.UiEvent

class ShowMessageEvent(@StringRes val messageRes: Int) : UiEvent()
