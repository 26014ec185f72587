/*
 * A popup to show, with its content, optional date and whether it was shown.
 */
package popup

import java.time.LocalDate

data class ConfiguredPopup(
    val id: String,
    val date: LocalDate?,
    val content: PopupInfoContent,
    val wasShown: Boolean
)
