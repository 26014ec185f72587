/*
 * Holds a tab's text and icon, both null by default.
 */
package viewmodels

import android.graphics.drawable.Drawable

data class TabViewModel(
    val text: CharSequence? = null,
    val icon: Drawable? = null
)
