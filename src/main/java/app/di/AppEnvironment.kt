package app.di

data class AppEnvironment(
    val id: Int,
    val key: DeploymentStage,
    val label: String,
    val baseUrl: String,
    val authUrl: String,
    val keycloakAuthUrl: String,
    val keycloakAuthRedirectUri: String = "",
    val authRedirectUri: String = "",
    val privorioProxyUrl: String? = null,
    val userProxyUrl: String? = null,
    val systemProxyUrl: String? = null,
    val measurementsProxyUrl: String = "",
    val abilitiesProxyUrl: String = "",
    val voiceAssistantProxyUrl: String = "",
    val documentsProxyUrl: String = "",
    val prefillEmail: String = "",
    val prefillPassword: String = "",
    val isDemoModeAvailable: Boolean = false,
)
