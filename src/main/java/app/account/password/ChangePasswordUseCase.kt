package app.account.password

import repository.UserRepository

/**
 * Passes all three values unchanged; this class does no comparison or checking of them.
 */
class ChangePasswordUseCase(private val userRepository: UserRepository) {

    fun changePassword(
        currentPassword: String,
        newPassword: String,
        repeatedPassword: String
    ) = userRepository.changePassword(
        currentPassword,
        newPassword,
        repeatedPassword
    )

}
