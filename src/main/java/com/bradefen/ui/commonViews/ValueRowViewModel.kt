/*
 * Backs a titled value row whose value can be tapped or copied through optional callbacks.
 * Clickability, copy visibility and value color are recomputed on each update.
 */
package com.bradefen.ui.commonViews

import androidx.annotation.StringRes
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.base.BaseBindingViewModel
import com.bradefen.R

class ValueRowViewModel(
    @StringRes titleRes: Int = R.string.generalDots,
    private val valueClickAction: ((id: String) -> Unit)? = null,
    private val copyAction: ((id: String) -> Unit)? = null
) : BaseBindingViewModel(R.layout.system_info_item) {
    val title: ObservableInt = ObservableInt(titleRes)
    val value: ObservableField<String> = ObservableField<String>()
    val valueColor: ObservableInt = ObservableInt(R.color.colorOnSurface)
    /**
     * Before the first update, the row is clickable whenever a click action exists, even with no
     * value.
     */
    val valueClickable: ObservableBoolean = ObservableBoolean(valueClickAction != null)
    val copyVisible: ObservableBoolean = ObservableBoolean(false)

    fun onCopyClicked() {
        // A null value returns early, so copyAction never receives null.
        value.get().let {
            copyAction?.invoke(it ?: return)
        }
    }

    fun onValueClicked() {
        // A null value is passed as an empty string, unlike copy, which skips null.
        valueClickAction?.invoke(value.get() ?: "")
    }

    /**
     * The title changes only when newTitle is given.
     */
    fun update(newValue: String?, @StringRes newTitle: Int? = null) {
        copyVisible.set(copyAction != null && newValue != null)
        valueClickable.set(valueClickAction != null && newValue != null)
        // The color is chosen while clickability depends only on non-null. For "  " with a click
        // action, the color becomes primary, and the final line below then makes the row not
        // clickable because the value is blank.
        valueColor.set(if (valueClickable.get()) R.color.colorPrimary else R.color.colorOnSurface)
        value.set(newValue)
        newTitle?.let {
            title.set(newTitle)
        }
        valueClickable.set(valueClickAction != null && (newValue != null && newValue.isNotBlank()))
    }
}
