/*
 * Groups an on/off flag, a named type and dialog texts keyed by string.
 */
package app.config2

data class SystemStateInformation(
    val enabled: Boolean,
    val type: Type,
    val languages: Map<String, DialogInfo>
) {

    data class Type(
        val name: String,
        val value: String
    )
}
