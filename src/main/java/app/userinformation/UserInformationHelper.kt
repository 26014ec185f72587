package app.userinformation

/**
 * start restarts the sequence from the beginning; processState advances from the current state.
 */
interface UserInformationHelper {
    val stateChannel: ec.b_2<UserInfoState>
    suspend fun processState()
    suspend fun start()
}
