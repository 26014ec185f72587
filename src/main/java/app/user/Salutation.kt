/*
 * Forms of address for a user, with NONE meaning none chosen.
 */
package app.user

enum class Salutation {
    WOMAN,
    MAN,
    COMPANY,
    NONE
}
