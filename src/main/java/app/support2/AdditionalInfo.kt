package app.support2

/**
 * The labelled lines that a support request appends to the user's message.
 */
data class AdditionalInfo(
    val introText: String,
    val firstNameLabel: String,
    val lastNameLabel: String,
    val devNumberLabel: String,
    val controlUnitNumberLabel: String,
    val caseNumberLabel: String
)
