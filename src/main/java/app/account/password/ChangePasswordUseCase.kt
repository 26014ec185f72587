package app.account.password

import repository.UserRepository

/**
 * Sets the new password of a forgotten one, with the token of the reset link. Passes all three values
 * unchanged; this class does no comparison or checking of them.
 */
class ChangePasswordUseCase(private val userRepository: UserRepository) {

    fun changePassword(
        newPassword: String,
        confirmPassword: String,
        validationToken: String
    ) = userRepository.setNewPassword(
        newPassword,
        confirmPassword,
        validationToken
    )

}
