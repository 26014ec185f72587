/*
 * Describes one backend environment: its stage, display name, gateway, sign-on and per-service
 * endpoints, demo account fields, and whether Sentry is enabled.
 */
package app.di

data class AppEnvironment(
    val id: Int,
    val deploymentStage: DeploymentStage,
    val displayName: String,
    val apiGatewayUrl: String,
    val myCustomerPc: String,
    val ssoUrl: String,
    val redirectUri: String = "",
    val schemeName: String = "",
    val privorioService: String? = null,
    val userService: String? = null,
    val systemsService: String? = null,
    val measurementsService: String = "",
    val abilitiesService: String = "",
    val voiceAssistantService: String = "",
    val documentsService: String = "",
    val demoAccountEmail: String = "",
    val demoAccountPw: String = "",
    val isSentryEnabled: Boolean = false,
)
