package app.account.password

import repository.UserRepository

/**
 * Same arguments as ChangePasswordUseCase, but returns whatever changePasswordFlow yields instead.
 */
class ChangePasswordFlowUseCase(private val userRepository: UserRepository) {

    fun changePasswordFlow(
        currentPassword: String,
        newPassword: String,
        repeatedPassword: String
    ) = userRepository.changePasswordFlow(
        currentPassword,
        newPassword,
        repeatedPassword
    )

}
