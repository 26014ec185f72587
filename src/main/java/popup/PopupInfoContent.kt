/*
 * Pairs a popup's title and message text for one language.
 */
package popup

data class PopupInfoContent(val title: String, val message: String)
