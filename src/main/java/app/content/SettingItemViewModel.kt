/*
 * One clickable title/description row whose clicks are forwarded to the callback supplied by its
 * owner.
 */
package app.content

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.base.BaseBindingViewModel
import com.bradefen.R

class SettingItemViewModel(
    var title: String,
    private val description: String?,
    private val navigationCallback: (() -> Unit),
    val contentDescription: String = ""

): BaseBindingViewModel(R.layout.item_title_description_clickable) {
    /**
     * The description shows only when it is non-null and non-empty; a null description also yields
     * an empty descriptionText.
     */
    val descriptionVisible = ObservableBoolean(!description.isNullOrEmpty())
    val descriptionText =  ObservableField(description ?: "")

    fun onClick() {
        this.navigationCallback()
    }

}
