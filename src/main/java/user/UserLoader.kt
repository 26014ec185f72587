package user

import Jb.m_2
import Jb.n_2
import app.analytics2.AppConfig
import app.user.UserProfile
import java.time.Duration
import repository.UserRepository

class UserLoader(
    private val userRepo: UserRepository,
    private val remoteConfigRepository: AppConfig
) {

    sealed class UserResult {
        class SuccessResult(val user: UserProfile) : UserResult()
        class ErrorResult(val throwable: Throwable) : UserResult()
    }

    fun load(forceRefresh: Boolean = false): m_2<UserResult> {
        // forceRefresh passes a zero maximum age, so a cached user is never accepted. Otherwise
        // the remote-config update interval bounds how stale the user may be.
        val maxAgeMs: Duration = if (forceRefresh) {
            Duration.ZERO
        } else {
            remoteConfigRepository.updateCheckInterval
        }

        return m_2.f { fetchUser(maxAgeMs, it) }
    }

    private fun fetchUser(maxAgeMs: Duration, emitter: n_2<UserResult>) {
        try {
            val user = userRepo.loadUser(maxAgeMs).d()
            emitter.a(UserResult.SuccessResult(user))
        } catch (e: Exception) {
            emitter.a(UserResult.ErrorResult(e))
        }
    }
}
