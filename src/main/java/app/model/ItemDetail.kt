package app.model

import app.token.model.TokenState
import java.time.LocalDate

/**
 * An Open-API token of a system: the device that asked for access, when it asked, and the state
 * of its grant. The state is changed in place when a grant, deny or revoke is saved.
 */
data class ItemDetail(
    val tokenValue: String,
    var tokenState: TokenState,
    val deviceName: String,
    val deviceVendorName: String,
    val creationDate: LocalDate
)
