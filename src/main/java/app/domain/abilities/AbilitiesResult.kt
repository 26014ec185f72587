/*
 * The outcome of loading abilities is either the feature list or the API error.
 */
package app.domain.abilities

import app.result.ApiError
import home.HomeFeature

sealed class AbilitiesResult {
    data class Success(val data: List<HomeFeature>) : AbilitiesResult()
    data class Failure(val error: ApiError) : AbilitiesResult()
}
