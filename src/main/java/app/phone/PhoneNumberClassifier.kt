/*
 * Classifies a phone number by combining a repository result with local character and digit-count
 * rules. The repository is called for every input. Success needs both a Result.Success from it and
 * no disallowed characters; otherwise the first matching local rule picks the Failure kind.
 */
package app.phone

import app.result.Result
import phone.lookup.PhoneLookup

class PhoneNumberClassifier(private val phoneNumberRepository: PhoneLookup) {

    sealed interface ValidationResult {

        data object Success : ValidationResult

        sealed class Failure : ValidationResult {
            data object Unknown : Failure()

            data object Empty : Failure()

            data object NoPrefix : Failure() // +

            data object Short : Failure() // Too few digits to be a number

            data object Long : Failure() // Too many digits to be a number
        }

    }

    fun classify(phoneNumber: String): ValidationResult {
        // Runs before any local check, so even empty input reaches the repository.
        val dataSaysValid = phoneNumberRepository.sendVerificationCode(phoneNumber) is Result.Success
        // Digits, '+' and whitespace are allowed, so "+49 30-1" counts as invalid because of '-'.
        val containsInvalidCharacter = phoneNumber.any { !it.isDigit() && it != '+' && !it.isWhitespace() }
        val digits = phoneNumber.count(Char::isDigit)
        // Order matters: "12345" without repository success gives NoPrefix, not Short, because the
        // prefix check comes first.
        return when {
            dataSaysValid && !containsInvalidCharacter -> ValidationResult.Success
            // Checked before first(), which would throw on an empty string.
            phoneNumber.isEmpty() -> ValidationResult.Failure.Empty
            phoneNumber.first() != '+' -> ValidationResult.Failure.NoPrefix
            digits < 7 -> ValidationResult.Failure.Short
            // With a leading '+' and 7 to 15 digits, a non-success falls through to Unknown.
            digits > 15 -> ValidationResult.Failure.Long
            else -> ValidationResult.Failure.Unknown
        }
    }

}
