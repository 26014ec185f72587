/*
 * Contract for list items that carry header text, a sticky flag and a header type.
 */
package headers

interface Header {

    val headerText: String?

    val isSticky: Boolean

    val headerType: Int
}
