/*
 * Holds the two text lines of the autarky card: both show the loading string until update formats
 * the current and today autarchy values from a Dashboard into them, and clicks go to the given
 * callback.
 */
package com.bradefen.ui.commonViews

import androidx.databinding.ObservableField
import app.base.BaseBindingViewModel
import com.bradefen.R
import dashboard.model.Dashboard
import resources.ResourceProvider

/**
 * As a data class, its equality covers only the resource provider and the callback, not the
 * displayed lines.
 */
data class AutarkyCardViewModel(
    private val resProvider: ResourceProvider,
    private val onAutarkyCardClicked: () -> Unit
) : BaseBindingViewModel(R.layout.item_autarky_card) {
    val line1 = ObservableField<String>(resProvider.getString(R.string.loading))
    val line2 = ObservableField<String>(resProvider.getString(R.string.loading))

    fun onClick() {
        onAutarkyCardClicked()
    }

    fun update(dashboard: Dashboard) {
        line1.set(resProvider.getString(
            R.string.card_autarky_keyfigure_actual,
            dashboard.currentValues.autarchy.value
        ))
        line2.set(resProvider.getString(
            R.string.card_autarky_keyfigure_today,
            dashboard.todayValues.autarchy.value
        ))
    }
}
