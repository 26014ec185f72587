package app.privorio.usecase

import app.result.ApiErrorBase
import com.bradefen.domain.model.privorio.Privorio

/**
 * Outcome of loading a single privorio: either the privorio or an error.
 */
sealed class PrivorioLoadResult {

    class Success(val privorio: Privorio) : PrivorioLoadResult()

    class Error(val commonError: ApiErrorBase) : PrivorioLoadResult()
}
