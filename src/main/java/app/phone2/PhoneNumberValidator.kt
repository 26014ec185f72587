/*
 * Checks a phone number with libphonenumber and reports the outcome as a Result; nothing is sent,
 * only parsing and validity are checked.
 */
package app.phone2

import app.error.InvalidNumber
import app.error.Unknown
import app.result.ApiError
import app.result.Result
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import phone.lookup.PhoneLookup

class PhoneNumberValidator(private val phoneNumberUtil: PhoneNumberUtil): PhoneLookup {

    override fun sendVerificationCode(phoneNumber: String): Result<Unit, ApiError> {

        val number = try {
            // With no default region, only numbers that carry an international prefix such as +49
            // can parse; others raise NumberParseException.
            phoneNumberUtil.parse(phoneNumber, null)
        } catch (e: NumberParseException) {
            return Result.Failure(InvalidNumber)
        } catch (e: Exception) {
            return Result.Failure(Unknown)
        }

        return if (phoneNumberUtil.isValidNumber(number)) {
            Result.Success(Unit)
        } else {
            Result.Failure(InvalidNumber)
        }
    }
}
