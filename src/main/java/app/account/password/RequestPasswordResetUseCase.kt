/*
 * Forwards an email address unchanged to the user repository's password-reset request and returns
 * whatever that call returns.
 */
package app.account.password

import repository.UserRepository

class RequestPasswordResetUseCase(private val userRepository: UserRepository) {

    fun requestPasswordReset(
        emailAddress: String
    ) = userRepository.requestPasswordReset(
        emailAddress
    )

}
