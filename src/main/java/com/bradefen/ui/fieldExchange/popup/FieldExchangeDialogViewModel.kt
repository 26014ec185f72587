/*
 * Backs the field exchange bottom sheet. Creating the view model stores the last-shown date, and
 * checkAvailability decides where the dialog leads. The resulting event is handled by the
 * fragment, which dismisses itself and opens either the details screen for a single system id or
 * the overview.
 */
package com.bradefen.ui.fieldExchange.popup

import android.content.Context
import app.base.EventProvider
import app.energy.subscribeMaybe
import com.bradefen.ui.fieldExchange.popup.FieldExchangeDialogFragment.NoExchangeAvailable
import com.bradefen.ui.fieldExchange.popup.FieldExchangeDialogFragment.ShowDetails
import dagger.hilt.android.lifecycle.HiltViewModel
import de.ka.jamit.arch.base.BaseViewModel
import javax.inject.Inject
import com.bradefen.domain.usecase.fieldExchange.FieldExchangeAvailability
import com.bradefen.domain.usecase.fieldExchange.GetFieldExchangeAvailableUseCase
import com.bradefen.domain.usecase.fieldExchange.StoreFieldExchangeLastShownDateUseCase

@HiltViewModel
class FieldExchangeDialogViewModel @Inject constructor(
    eventProvider: EventProvider,
    storeFieldExchangeLastShownDateUseCase: StoreFieldExchangeLastShownDateUseCase,
    private val getFieldExchangeAvailableUseCase: GetFieldExchangeAvailableUseCase,
    val appContext: Context
) : BaseViewModel(eventProvider) {

    init {
        // Runs once at construction, so the dialog counts as shown even if checkAvailability is
        // never called.
        storeFieldExchangeLastShownDateUseCase()
    }

    /**Emits [BaseViewModel.BackEvent]**/
    fun dismiss() {
        postEvent(BaseViewModel.BackEvent)
    }

    /**Calls the [GetFieldExchangeAvailableUseCase] and emits [FieldExchangeDialogFragment.ShowDetails] if exactly
     * one field exchange is available, otherwise [FieldExchangeDialogFragment.NoExchangeAvailable]**/
    fun checkAvailability() {
        disposables.add(getFieldExchangeAvailableUseCase().subscribeMaybe(onSuccess = { availabilityState ->
            when (availabilityState) {
                is FieldExchangeAvailability.Available -> {
                    // For example, a list with one exchange leads to its details. A list with two,
                    // or an empty list, leads to the overview instead.
                    availabilityState.fieldExchanges.let { api ->
                        if (api.size == 1) {
                            postEvent(ShowDetails(api.first().systemId))
                        } else {
                            postEvent(NoExchangeAvailable)
                        }
                    }
                }
                else -> postEvent(NoExchangeAvailable)
            }
        }))
    }

}
