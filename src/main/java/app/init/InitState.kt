/*
 * Results of initialisation; only Error carries data, the ApiErrorBase for the failure.
 */
package app.init

import app.result.ApiErrorBase

sealed class InitState {

    class Error(val error: ApiErrorBase) : InitState()
    data object Initialized : InitState()
    data object NoSystemsAvailable : InitState()
    data object Reinitialized : InitState()
}
