/*
 * Outcome of a power-threshold query: either an API error or the reported mode.
 */
package app.usecase.britenia

import app.result.ApiErrorBase
import smartgrid.BriteNiaMode

sealed class BriteNiaResult {
    data class Error(val commonError: ApiErrorBase) : BriteNiaResult()
    data class Success(val briteNiaState: BriteNiaMode) : BriteNiaResult()
}
