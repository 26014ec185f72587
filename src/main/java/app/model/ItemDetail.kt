package app.model

import app.token.model.TokenState
import java.time.LocalDate

/**
 * An Open-API token of a system: the device that asked for access, when it asked, and the state
 * of its grant. The state is changed in place when a grant, deny or revoke is saved; a token stays
 * the same token whatever its state, so two tokens are equal when their values are.
 */
data class ItemDetail(
    val tokenValue: String,
    var tokenState: TokenState,
    val deviceName: String,
    val deviceVendorName: String,
    val creationDate: LocalDate
) {
    override fun equals(other: Any?) = other is ItemDetail && other.tokenValue == tokenValue

    override fun hashCode() = tokenValue.hashCode()
}
