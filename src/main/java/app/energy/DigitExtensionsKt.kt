/*
 * Strips every non-digit character, and null stays null: "+49 (30)" gives "4930".
 */
package app.energy

fun String?.removeNonDigits() = this?.replace(Regex("\\D"), "")
