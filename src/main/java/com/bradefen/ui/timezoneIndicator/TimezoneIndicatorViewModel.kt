package com.bradefen.ui.timezoneIndicator

import app.base.EventProvider
import app.timezone.SetNextDateForTimezoneIndicatorUseCase
import de.ka.jamit.arch.base.BaseViewModel

class TimezoneIndicatorViewModel(
  eventProvider: EventProvider,
  private val setNextDateForTimezoneIndicatorUseCase: SetNextDateForTimezoneIndicatorUseCase
) : BaseViewModel(eventProvider) {

  /**
   * Stores the next date for the timezone indicator, then posts an empty event.
   */
  fun setNextDate(untilTomorrow: Boolean) {
    setNextDateForTimezoneIndicatorUseCase.execute(untilTomorrow)
    // Posted only after the date is stored, so anything reacting to the event sees the saved date.
    postEvent(EmptyEvent)
  }
}
