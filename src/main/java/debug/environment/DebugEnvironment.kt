/*
 * Picks the active AppEnvironment from a stored id in EnvironmentPreferences, falling back to the
 * config's default environment and then to the first configured one, and exposes each URL,
 * endpoint and client value as a getter that reads that environment. currentEnvironment is
 * resolved again on every read and nothing is cached, so after setEnvironment every later getter
 * reflects the new choice. isDebugMode is simply the inverse of the production-release flag.
 */
package debug.environment

import app.di.AppConfig
import app.di.AppEnvironment
import com.bradefen.ui.debug.environment.EnvironmentRepository
import preferences.EnvironmentPreferences

class DebugEnvironment(
    private val appConfig: AppConfig,
    private val environmentPreferences: EnvironmentPreferences
) : EnvironmentRepository {

    override val isDebugMode: Boolean
        get() = !appConfig.isProductionRelease

    override val currentEnvironment: AppEnvironment
        get() {
            val selectedId = environmentPreferences.selectedEnvironmentId
            // -1 means nothing was selected. A stored id with no match is handled like no
            // selection: with stored id 3 and no environment whose id is 3, the default is used,
            // or the first entry if there is no default.
            return if (selectedId != -1) {
                appConfig.environments.find { it.id == selectedId }
                    ?: appConfig.defaultEnvironment
                    ?: appConfig.environments.first()
            } else {
                // first() throws NoSuchElementException when there is no default and the
                // environments list is empty.
                appConfig.defaultEnvironment ?: appConfig.environments.first()
            }
        }

    override val apiBaseUrl: String
        get() = currentEnvironment.myCustomerPc

    override val authBaseUrl: String
        get() = currentEnvironment.voiceAssistantService

    override val webBaseUrl: String
        get() = currentEnvironment.abilitiesService

    override val tokenEndpoint: String
        get() = currentEnvironment.apiGatewayUrl

    /**
     * The optional service value is used when present, otherwise apiGatewayUrl; userInfoEndpoint
     * and clientId follow the same rule.
     */
    override val loginEndpoint: String
        get() = currentEnvironment.systemsService ?: currentEnvironment.apiGatewayUrl

    override val logoutEndpoint: String
        get() = currentEnvironment.measurementsService

    override val refreshEndpoint: String
        get() = currentEnvironment.redirectUri

    override val userInfoEndpoint: String
        get() = currentEnvironment.privorioService ?: currentEnvironment.apiGatewayUrl

    override val keycloakUrl: String
        get() = currentEnvironment.ssoUrl

    override val clientId: String
        get() = currentEnvironment.userService ?: currentEnvironment.apiGatewayUrl

    override val realm: String
        get() = currentEnvironment.documentsService

    override fun setEnvironment(env: AppEnvironment) {
        // Only the id is persisted, and currentEnvironment looks it up in appConfig.environments
        // on the next read. An environment missing from that list therefore resolves to the
        // fallback.
        environmentPreferences.selectedEnvironmentId = env.id
    }
}
