/*
 * Exposes the view model's handleEvent as a plain (Event) -> Unit function.
 */
package com.bradefen.ui.meterReadings

import events.Event

class HandleEventAdapter(private val viewModel: MeterReadingsViewModel): (Event) -> Unit {

    override operator fun invoke(event: Event) {
        viewModel.run {
            handleEvent(event)
        }
    }

}
