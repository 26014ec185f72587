/*
 * Wraps a FocusProperties instance that only this module can construct.
 */
package app.focus

import androidx.compose.ui.focus.FocusProperties

class FocusOrder internal constructor(private val focusProperties: FocusProperties)
