package phone.lookup

import app.result.Result

interface PhoneLookup {

    /**
     * The error type is Any, so callers cannot match on a specific error class.
     */
    fun sendVerificationCode(phoneNumber: String): Result<Unit, Any>
}
