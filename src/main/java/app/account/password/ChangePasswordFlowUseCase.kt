package app.account.password

import repository.UserRepository

/**
 * Changes the signed-in user's password; the single answers the backend's response.
 */
class ChangePasswordFlowUseCase(private val userRepository: UserRepository) {

    fun changePasswordFlow(
        currentPassword: String,
        newPassword: String,
        repeatedPassword: String
    ) = userRepository.changePassword(
        currentPassword,
        newPassword,
        repeatedPassword
    )

}
