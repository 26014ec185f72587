/*
 * Holds four display strings for one dialog, with no validation logic.
 */
package app.config2

data class DialogInfo(
    val title: String,
    val subtitle: String,
    val dialogTitle: String,
    val dialogDescription: String
)
