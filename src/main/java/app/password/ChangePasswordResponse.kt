/*
 * Holds a password change outcome with a message and three boolean failure flags.
 */
package app.password

data class ChangePasswordResponse(
    val success: Boolean,
    val translatedErrorMessage: String,
    val wrongOldPassword: Boolean,
    val invalidNewPassword: Boolean,
    val tokenInvalid: Boolean
)
