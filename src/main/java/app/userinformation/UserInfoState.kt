/*
 * Lists the user information steps, from start to finished, in their emitted order.
 */
package app.userinformation

enum class UserInfoState {
    USER_INFO_START,
    CHECK_FORCE_UPDATE,
    CHECK_ISLAND_MODE,
    SHOW_COOKIEWALL,
    SHOW_CHANGELOG,
    CHECK_REMOTE_CONFIG,
    INIT_PRIRIMEX,
    SHOW_NEW_FEATURE_TUTORIAL,
    SHOW_DEMO_TUTORIAL,
    USER_INFO_FINISHED
}
