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
    val authBaseUrl: String

    /**
     * Get the api base
     *
     * @return a [String] url
     */
    val apiBaseUrl: String

    /**
     * Get the login url
     *
     * @return a [String] url
     */
    val loginEndpoint: String

    /**
     * Get the logout url
     *
     * @return a [String] url
     */
    val logoutEndpoint: String

    /**
     * Get the refresh url
     *
     * @return a [String] url
     */
    val refreshEndpoint: String

    /**
     * Get the token url
     *
     * @return a [String] url
     */
    val tokenEndpoint: String

    /**
     * Get the user info endpoint url
     *
     * @return a [String] url
     */
    val userInfoEndpoint: String

    /**
     * Get the app's web base
     *
     * @return a [String] url
     */
    val webBaseUrl: String

    /**
     * Get the Keycloak base
     *
     * @return a [String] url
     */
    val keycloakUrl: String

    /**
     * Get the Keycloak Client's Id
     *
     * @return a [String]
     */
    val clientId: String

    /**
     * Get the Keycloak's Realm
     *
     * @return a [String]
     */
    val realm: String

    /**
     * Get debug mode from current environment
     *
     * @return a [Boolean]
     */
    val isDebugMode: Boolean

    /**
     * Set the environment to use
     */
    fun setEnvironment(env: AppEnvironment)

    /**
     * Get the current environment
     *
     * @return the selected [AppEnvironment]
     */
    val currentEnvironment: AppEnvironment
}
