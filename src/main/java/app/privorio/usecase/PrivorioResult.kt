package app.privorio.usecase

import app.result.ApiErrorBase
import com.bradefen.domain.model.privorio.Privorio

/**
 * Either an API error or a privorio.
 */
sealed class PrivorioResult {
    class Error(val commonError: ApiErrorBase): PrivorioResult()
    class Success(val privorio: Privorio): PrivorioResult()
}
