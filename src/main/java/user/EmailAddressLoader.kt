package user

import Jb.m_2
import Jb.n_2
import Mb.e_2
import app.analytics2.AppConfig
import app.user.UserProfile
import repository.UserRepository

class EmailAddressLoader(
    private val userRepo: UserRepository,
    private val remoteConfigRepository: AppConfig
) {

    sealed class EmailResult {
        class EmailAddressFound(val emailAddress: String) : EmailResult()
        class ErrorResult(val throwable: Throwable) : EmailResult()
    }

    fun load(): m_2<EmailResult> {
        return m_2.f { fetchEmail(it) }
    }

    private fun fetchEmail(emitter: n_2<EmailResult>) {
        try {
            // This always uses the remote-config interval as the maximum age, so there is no
            // forced-refresh path here.
            val emailAddress = userRepo
                .loadUser(remoteConfigRepository.updateCheckInterval)
                .m(EmailAddressExtractor)
                .d()

            emitter.a(EmailResult.EmailAddressFound(emailAddress))
        } catch (e: Exception) {
            emitter.a(EmailResult.ErrorResult(e))
        }
    }

    /**
     * This is a stateless mapper, so one shared instance serves every call.
     */
    private object EmailAddressExtractor : e_2<UserProfile, String> {
        override fun apply(profile: UserProfile): String {
            return profile.emailAddress
        }
    }
}
