/*
 * Holds a radio button's label, state and description; the body-declared click listener stays out
 * of equals, hashCode and copy.
 */
package viewmodels

import android.view.View

data class RadioButtonViewModel(
    val text: String,
    val checked: Boolean = false,
    val contentDescription: String = ""
) {
    var clickListener: View.OnClickListener? = null
}
