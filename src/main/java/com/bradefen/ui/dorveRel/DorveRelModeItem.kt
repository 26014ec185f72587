/*
 * One selectable mode row: it holds title and description string resources plus checked and
 * enabled flags for its layout, and when chosen it reports its DorveRelMode through the callback.
 */
package com.bradefen.ui.dorveRel

import androidx.annotation.StringRes
import androidx.databinding.ObservableBoolean
import app.base.BaseBindingViewModel
import app.dorverel.DorveRelMode
import com.bradefen.R

class DorveRelModeItem(
    @StringRes title: Int,
    @StringRes description: Int,
    private val mode: DorveRelMode,
    private val updateDorveRelModeCallback: (DorveRelMode) -> Unit
) : BaseBindingViewModel(R.layout.layout_peak_shaving_item) {

    @StringRes
    val titleRes: Int = title

    @StringRes
    val descriptionRes: Int = description

    val checkedState = ObservableBoolean(false)
    val enabledState = ObservableBoolean(true)
    fun setRadioEnabled(enableRadioButton: Boolean) {
        enabledState.set(enableRadioButton)
    }

    /**
     * Does nothing when the row is already checked. checkedState itself is never set in this
     * class, so it stays false unless changed from outside.
     */
    fun select() {
        if (!checkedState.get()) {
            updateDorveRelModeCallback(mode)
        }
    }
}
