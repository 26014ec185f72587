/*
 * View model for one row in a list of granted tokens, bound to the granted-token item layout. It
 * builds a one-line summary from the device name and short creation date. It revokes only after
 * confirmation: showDeleteDialog posts a ConfirmDeleteDialog through the parent, and its confirm
 * action runs revokeAccess. That coroutine runs in the parent's scope, hands the outcome to
 * revokeTokenCallback or errorHandler, and then posts the dismiss event.
 */
package ui.openapi.items

import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope
import com.bradefen.R
import app.binding.adapters.DateTimeFormatter2
import app.base.BaseBindingViewModel
import logging.Logger
import app.model.ItemDetail
import app.result.ApiErrorBase
import app.usecase.openapi.RevokeOpenApiTokenUseCase
import app.usecase.openapi.UpdateOpenApiTokenStateUseCase.UpdateOpenApiTokenStateResult
import de.ka.jamit.arch.base.BaseViewModel
import events.NavigationEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GrantedTokenItemViewModel(
    val openApiToken: ItemDetail,
    private val revokeOpenApiTokensUseCase: RevokeOpenApiTokenUseCase,
    private val revokeTokenCallback: (ItemDetail) -> Unit,
    val errorHandler: (ApiErrorBase) -> Unit,
    dateTimeFormatter: DateTimeFormatter2,
    private val parent: BaseViewModel,
) : BaseBindingViewModel(R.layout.granted_openapi_token_item) {


    /**
     * Computed once at construction, so later changes to the token's name or date are not
     * reflected.
     */
    val summary = openApiToken.deviceName + " " + dateTimeFormatter
        .formatLocalDateShort(openApiToken.creationDate)

    class ConfirmDeleteDialog(val onDeleteClick: () -> Unit, val onCancelClick: () -> Unit) :
        NavigationEvent()

    /**
     * Starts at 0, and nothing in this class changes it.
     */
    val changeRegistry = ObservableInt(0)

    /**
     * Dismissal means posting EmptyEvent on the parent. It runs on cancel and after every revoke
     * attempt.
     */
    private fun dismiss() = parent.postEvent(BaseViewModel.EmptyEvent)

    private fun revokeAccess() {
        // Launched in the parent's scope, so the request lives as long as the parent view model,
        // not this row.
        parent.viewModelScope.launch {
            val response = revokeOpenApiTokensUseCase(openApiToken.copy())
            // Waits 2000 ms after the call returns, whatever the result, before reporting and
            // dismissing.
            delay(2000)
            when (response) {
                is UpdateOpenApiTokenStateResult.Success -> {
                    // Passes the token returned by the use case, not the one this row holds.
                    revokeTokenCallback(response.openApiToken)
                }

                is UpdateOpenApiTokenStateResult.Failure -> {
                    errorHandler(response.commonError)
                    Logger.error("Error while updating openApiToken state to REVOKED")
                }
            }

            // Runs after both Success and Failure.
            dismiss()
        }
    }

    fun showDeleteDialog() {
        parent.postEvent(
            ConfirmDeleteDialog(
                { revokeAccess() },
                { dismiss() }
            )
        )
    }
}
