/*
 * Converts user data between the server's UserDto, the stored CustomerData row and the app's
 * UserProfile, and maps the password-change response. Salutation and title arrive from the server
 * as text and are parsed into enums, with unknown values falling back to NONE. A null company name
 * or district becomes an empty string. Profiles go to storage through toUserEntity and come back
 * through toUserProfileFromEntity, which turn devNumber from Long to String and back.
 */
package app.user.data

import app.password.ChangePasswordResponse
import app.user.AcademicTitle
import app.user.Salutation
import app.user.UserProfile
import com.bradefen.data.models.user.ChangePasswordResponseDto
import com.bradefen.data.models.user.UserDto
import customer.CustomerData

object UserMappers {
    fun toChangePasswordResult(dto: ChangePasswordResponseDto): ChangePasswordResponse =
        ChangePasswordResponse(
            success = dto.success,
            translatedErrorMessage = dto.translatedErrorMessage,
            wrongOldPassword = dto.wrongOldPassword,
            invalidNewPassword = dto.invalidNewPassword,
            tokenInvalid = dto.tokenInvalid
        )

    /**
     * Ignores case, so "woman" gives WOMAN; any value not listed gives NONE instead of an error.
     */
    private fun parseSalutation(value: String): Salutation =
        when (value.uppercase()) {
            "MAN" -> Salutation.MAN
            "WOMAN" -> Salutation.WOMAN
            "COMPANY" -> Salutation.COMPANY
            else -> Salutation.NONE
        }

    /**
     * After upper-casing, only the underscore form matches the combined title: "prof_dr" gives
     * PROF_DR, but "prof dr" falls through to NONE.
     */
    private fun parseTitle(value: String): AcademicTitle =
        when (value.uppercase()) {
            "DR" -> AcademicTitle.DR
            "PROF" -> AcademicTitle.PROF
            "PROF_DR" -> AcademicTitle.PROF_DR
            else -> AcademicTitle.NONE
        }

    /**
     * The stored devNumber text is parsed with toLong, which throws NumberFormatException if the
     * row holds text that is not a valid Long.
     */
    fun toUserProfileFromEntity(entity: CustomerData): UserProfile =
        UserProfile(
            devNumber = entity.devNumber.toLong(),
            salutation = entity.salutation,
            title = entity.title,
            firstName = entity.firstName,
            lastName = entity.lastName,
            companyName = entity.companyName,
            emailAddress = entity.emailAddress,
            street = entity.street,
            houseNumber = entity.houseNumber,
            zipCode = entity.zipCode,
            town = entity.town,
            district = entity.district,
            country = entity.country,
            phoneNumber = entity.phoneNumber,
            languageCode = entity.languageCode,
            countryCode = entity.countryCode
        )

    /**
     * Unlike the entity path, salutation and title come in as strings here and must be parsed,
     * while devNumber is taken as is.
     */
    fun fromUserDto(dto: UserDto): UserProfile =
        UserProfile(
            devNumber = dto.devNumber,
            salutation = parseSalutation(dto.salutation),
            title = parseTitle(dto.title),
            firstName = dto.firstName,
            lastName = dto.lastName,
            companyName = dto.companyName ?: "",
            emailAddress = dto.emailAddress,
            street = dto.street,
            houseNumber = dto.houseNumber,
            zipCode = dto.zipCode,
            town = dto.town,
            district = dto.district ?: "",
            country = dto.country,
            phoneNumber = dto.phoneNumber,
            languageCode = dto.languageCode,
            countryCode = dto.countryCode,
        )

    /**
     * Every profile is turned into a row with id 0, whatever row it was read from.
     */
    fun toUserEntity(profile: UserProfile): CustomerData =
        CustomerData(
            id = 0,
            devNumber = profile.devNumber.toString(),
            salutation = profile.salutation,
            title = profile.title,
            firstName = profile.firstName,
            lastName = profile.lastName,
            companyName = profile.companyName,
            emailAddress = profile.emailAddress,
            street = profile.street,
            houseNumber = profile.houseNumber,
            zipCode = profile.zipCode,
            town = profile.town,
            district = profile.district,
            country = profile.country,
            phoneNumber = profile.phoneNumber,
            languageCode = profile.languageCode,
            countryCode = profile.countryCode
        )
}
