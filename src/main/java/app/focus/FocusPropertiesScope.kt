package app.focus

import androidx.compose.ui.focus.FocusProperties

/**
 * Implemented by anything that can write focus settings into a FocusProperties.
 */
interface FocusPropertiesScope {
    /**
     * Applies settings to the given focus properties.
     */
    fun applyProperties(focusProperties: FocusProperties)
}
