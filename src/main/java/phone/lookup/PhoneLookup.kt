/*
 * Contract for sending a verification code to a phone number, returning a Result of Unit or
 * ApiError.
 */
package phone.lookup

import app.result.ApiError
import app.result.Result

interface PhoneLookup {

    fun sendVerificationCode(phoneNumber: String): Result<Unit, ApiError>
}
