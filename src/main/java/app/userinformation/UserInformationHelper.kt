/*
 * Contract for a stepwise user information flow that emits each state it reaches.
 */
package app.userinformation

interface UserInformationHelper {
    val stateChannel: io.reactivex.rxjava3.subjects.PublishSubject<UserInfoState>
    suspend fun processState()
    suspend fun start()
}
