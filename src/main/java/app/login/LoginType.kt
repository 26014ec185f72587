package app.login

/**
 * Closed set of three login states: none, Keycloak authentication, or demo mode.
 */
sealed class LoginType {
    data object NotLoggedIn : LoginType()
    data object LoggedInWithKeycloakAuth : LoginType()
    data object LoggedInWithDemoMode : LoginType()
}
