/*
 * Suspending calls that read a system's DorveRel configuration by systemId and update it, each
 * returning a Result that holds either the config or an ApiErrorBase.
 */
package app.api.system

import app.dorverel.DorveRelConfig
import app.dorverel.DorveRelUpdateConfig
import app.result.ApiErrorBase
import app.result.Result

interface DorveRelApi {

    suspend fun getDorveRelConfig(systemId: String): Result<DorveRelConfig, ApiErrorBase>

    /**
     * The update answers with a full DorveRelConfig rather than Unit.
     */
    suspend fun updateDorveRelConfig(systemId: String, dorveRelUpdateConfig: DorveRelUpdateConfig): Result<DorveRelConfig, ApiErrorBase>
}
