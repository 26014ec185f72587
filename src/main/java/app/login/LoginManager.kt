/*
 * Declares login operations: querying login state and LoginType, building login and logout
 * Intents, and turning an ActivityResult into an Outcome.
 */
package app.login

import android.content.Intent
import androidx.activity.result.ActivityResult
import outcome.Outcome

interface LoginManager {
    fun getLoginType(onAppStart: Boolean = false): LoginType
    suspend fun getLoginIntent(): Intent
    fun isLoginRequired(onAppStart: Boolean): Boolean
    suspend fun checkLoggedIn(): Boolean
    fun isLoggedIn(): Boolean
    suspend fun handleLoginResult(result: ActivityResult): Outcome
    suspend fun getLogoutIntent(): Intent
}
