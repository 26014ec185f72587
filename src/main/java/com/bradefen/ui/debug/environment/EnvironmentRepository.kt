package com.bradefen.ui.debug.environment

import app.di.AppEnvironment

/**
 * A repository to access the settings of the selected environment
 *
 */
interface EnvironmentRepository {

    /**
     * Get the auth base
     *
     * @return a [String] url
     */
    fun getAuthBaseUrl(): String

    /**
     * Get the api base
     *
     * @return a [String] url
     */
    fun getApiBaseUrl(): String

    /**
     * Get the login url
     *
     * @return a [String] url
     */
    fun getLoginEndpoint(): String

    /**
     * Get the logout url
     *
     * @return a [String] url
     */
    fun getLogoutEndpoint(): String

    /**
     * Get the refresh url
     *
     * @return a [String] url
     */
    fun getRefreshEndpoint(): String

    /**
     * Get the token url
     *
     * @return a [String] url
     */
    fun getTokenEndpoint(): String

    /**
     * Get the user info endpoint url
     *
     * @return a [String] url
     */
    fun getUserInfoEndpoint(): String

    /**
     * Get the app's web base
     *
     * @return a [String] url
     */
    fun getWebBaseUrl(): String

    /**
     * Get the Keycloak base
     *
     * @return a [String] url
     */
    fun getKeycloakUrl(): String

    /**
     * Get the Keycloak Client's Id
     *
     * @return a [String]
     */
    fun getClientId(): String

    /**
     * Get the Keycloak's Realm
     *
     * @return a [String]
     */
    fun getRealm(): String

    /**
     * Get debug mode from current environment
     *
     * @return a [Boolean]
     */
    fun isDebugMode(): Boolean

    /**
     * Set the environment to use
     */
    fun setEnvironment(env: AppEnvironment)

    /**
     * Get the current environment
     *
     * @return the selected [AppEnvironment]
     */
    fun getCurrentEnvironment(): AppEnvironment
}
