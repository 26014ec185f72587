/*
 * Declares a single invalidateFocus operation that takes a force flag.
 */
package app.focus

interface FocusInvalidator {

    fun invalidateFocus(force: Boolean)
}
