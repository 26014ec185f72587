package com.bradefen.ui.fieldExchange.popup

import android.content.Context
import com.bradefen.ui.fieldExchange.popup.FieldExchangeDialogFragment.NoExchangeAvailable
import com.bradefen.ui.fieldExchange.popup.FieldExchangeDialogFragment.ShowDetails
import dagger.hilt.android.lifecycle.HiltViewModel
import de.ka.jamit.arch.base.BaseViewModel
import javax.inject.Inject
import unnamed.FieldExchangeAvailability
import unnamed.GetFieldExchangeAvailableUseCase
import unnamed.StoreFieldExchangeLastShownDateUseCase
import unnamed.SubscriptionHelper

@HiltViewModel
class FieldExchangeDialogViewModel @Inject constructor(
    storeFieldExchangeLastShownDateUseCase: StoreFieldExchangeLastShownDateUseCase,
    private val getFieldExchangeAvailableUseCase: GetFieldExchangeAvailableUseCase,
    val appContext: Context
) : BaseViewModel() {

    init {
        // Stores the last-shown date once per view model, when the popup is created. This happens
        // before any availability check and whatever its outcome.
        storeFieldExchangeLastShownDateUseCase()
    }

    /**Emits [BaseViewModel.Dismiss]**/
    fun dismiss() {
        emitEvent(BaseViewModel.Dismiss)
    }

    /**Calls the [GetFieldExchangeAvailableUseCase] and emits [FieldExchangeDialogFragment.ShowDetails] if exactly
     * one field exchange is available, otherwise [FieldExchangeDialogFragment.NoExchangeAvailable]**/
    fun checkAvailability() {
        SubscriptionHelper.subscribe(
            getFieldExchangeAvailableUseCase(), onSuccess = { availabilityState ->
            when (availabilityState) {
                is FieldExchangeAvailability.Available -> {
                    availabilityState.fieldExchanges.let { api ->
                        if (api.size == 1) {
                            emitEvent(ShowDetails(api.first().systemId))
                        } else {
                            emitEvent(NoExchangeAvailable)
                        }
                    }
                }
                else -> emitEvent(NoExchangeAvailable)
            }
        })
    }

}
