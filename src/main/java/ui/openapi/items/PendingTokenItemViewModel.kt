/*
 * View model for one row in a list of pending tokens, with actions to grant or deny access. Each
 * action launches a coroutine in the parent's viewModelScope and calls its use case with a copy of
 * the held token. On Success the returned token goes to the matching callback. On Failure the
 * error goes to errorHandler and a message is logged. Unlike the granted-token row, there is no
 * confirmation dialog, delay or dismiss event. Each call starts an independent request.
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
import app.usecase.openapi.DenyOpenApiTokenUseCase
import app.usecase.openapi.GrantOpenApiTokenUseCase
import app.usecase.openapi.UpdateOpenApiTokenStateUseCase.UpdateOpenApiTokenStateResult
import de.ka.jamit.arch.base.BaseViewModel
import kotlinx.coroutines.launch

class PendingTokenItemViewModel(
    private val parent: BaseViewModel,
    val openApiToken: ItemDetail,
    private val grantOpenApiTokenUseCase: GrantOpenApiTokenUseCase,
    private val grantTokenCallback: (ItemDetail) -> Unit,
    private val denyOpenApiTokenUseCase: DenyOpenApiTokenUseCase,
    private val denyTokenCallback: (ItemDetail) -> Unit,
    private val errorHandler: (ApiErrorBase) -> Unit,
    dateTimeFormatter: DateTimeFormatter2,
) : BaseBindingViewModel(R.layout.pending_openapi_token_item) {


    /**
     * Built once at construction from the device name and the short-formatted creation date.
     */
    val summary = openApiToken.deviceName + " " + dateTimeFormatter
        .formatLocalDateShort(openApiToken.creationDate)

    /**
     * Starts at 0, and nothing in this class changes it.
     */
    val changeRegistry = ObservableInt(0)

    fun denyAccess() {
        parent.viewModelScope.launch {
            val response = denyOpenApiTokenUseCase(openApiToken.copy())
            when (response) {
                is UpdateOpenApiTokenStateResult.Success -> {
                    // The callback receives the token returned by the use case, which can differ
                    // from openApiToken.
                    denyTokenCallback(response.openApiToken)
                }

                is UpdateOpenApiTokenStateResult.Failure -> {
                    // The error is forwarded before logging. The log text names the DENIED state
                    // only.
                    errorHandler(response.commonError)
                    Logger.error("Error while updating openApiToken state to DENIED")
                }
            }
        }
    }

    /**
     * Same flow as denyAccess, differing only in use case, callback and log message.
     */
    fun grantAccess() {
        parent.viewModelScope.launch {
            val response = grantOpenApiTokenUseCase(openApiToken.copy())
            when (response) {
                is UpdateOpenApiTokenStateResult.Success -> {
                    // As with deny, the returned token is passed on rather than the one held here.
                    grantTokenCallback(response.openApiToken)
                }

                is UpdateOpenApiTokenStateResult.Failure -> {
                    errorHandler(response.commonError)
                    Logger.error("Error while updating openApiToken state to GRANTED")
                }
            }
        }
    }
}
