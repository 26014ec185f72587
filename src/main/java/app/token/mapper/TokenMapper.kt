package app.token.mapper

import app.model.ItemDetail
import app.token.model.TokenState
import com.bradefen.data.models.abilities.openapi.OpenApiTokenDto
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Maps OpenAPI TokenDto to the app domain token model ItemDetail.
 */
fun OpenApiTokenDto.toTokenModel(): ItemDetail {
    // Throws DateTimeParseException if creationDate is not in yyyy-MM-dd form.
    return ItemDetail(
        tokenValue = this.tokenValue,
        tokenState = parseTokenState(this.tokenState),
        deviceName = this.deviceName,
        deviceVendorName = this.deviceVendorName,
        creationDate = LocalDate.parse(this.creationDate, dateFormatter)
    )
}

/**
 * Maps app ItemDetail to OpenAPI TokenDto.
 */
fun ItemDetail.toOpenApiTokenDto(): OpenApiTokenDto {
    return OpenApiTokenDto(
        tokenValue = this.tokenValue,
        tokenState = tokenStateToString(this.tokenState),
        deviceName = this.deviceName,
        deviceVendorName = this.deviceVendorName,
        creationDate = dateFormatter.format(this.creationDate)
    )
}

/**
 * Safely parses a token state string into TokenState enum.
 * Returns UNKNOWN for unrecognized values.
 */
private fun parseTokenState(stateStr: String): TokenState {
    // Matching ignores case, so "granted" maps to GRANTED; any other text becomes UNKNOWN and is
    // sent back as "UNKNOWN", losing the original string.
    return when (stateStr.uppercase()) {
        "PENDING" -> TokenState.PENDING
        "GRANTED" -> TokenState.GRANTED
        "REVOKED" -> TokenState.REVOKED
        "DENIED" -> TokenState.DENIED
        else -> TokenState.UNKNOWN
    }
}

/**
 * Converts TokenState enum to string for DTO transmission.
 */
private fun tokenStateToString(state: TokenState): String {
    // The when is exhaustive, so adding a TokenState value will not compile until it is mapped
    // here.
    return when (state) {
        TokenState.PENDING -> "PENDING"
        TokenState.GRANTED -> "GRANTED"
        TokenState.REVOKED -> "REVOKED"
        TokenState.DENIED -> "DENIED"
        TokenState.UNKNOWN -> "UNKNOWN"
    }
}

/**
 * Parsing and formatting share this pattern, so dates round-trip unchanged.
 */
private val dateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
