/*
 * Backs a settings layout with three TimeInputViewModel fields, shown through one
 * ObservableListAdapter with spacing between rows. Values come in through applyConfig from a
 * DorveRelConfig. They go out through getDurationValue, and isDifferentFrom compares the field
 * texts against a config. Every field calls the shared validateInputsCallback, and when asked to
 * move focus it fires refreshState through nextTextInputFocusDown. The limit field is built with
 * editing switched off, so only the duration and threshold fields take typed input here.
 */
package com.bradefen.ui.dorveRel

import androidx.databinding.ObservableBoolean
import app.adapters.ObservableListAdapter
import app.adapters.SpacingItemDecoration
import app.base.BaseBindingViewModel
import app.dorverel.DorveRelConfig
import com.bradefen.ui.commonViews.TimeInputViewModel
import de.ka.jamit.arch.base.BaseViewModel
import resources.ResourceProvider
import com.bradefen.R

class DorveRelForm(
    resProvider: ResourceProvider,
    validateInputsCallback: () -> Unit,
    parent: BaseViewModel
) : BaseBindingViewModel(
    R.layout.layout_peak_shaving_manual_settings
) {
    private val resourceProvider = resProvider

    /**
     * Works only as a change signal: its boolean is never set in this class, and
     * nextTextInputFocusDown just calls notifyChange on it.
     */
    val refreshState: ObservableBoolean = ObservableBoolean(true)

    /**
     * Its editable flag is cleared right after construction, so its value comes from applyConfig.
     */
    private val limitInput = TimeInputViewModel(
        resourceProvider = resourceProvider,
        hintRes = R.string.peak_shaving_limit_hint,
        unitRes = R.string.unit_percent,
        infoRes = R.string.peak_shaving_limit_info_popup,
        validateInput = validateInputsCallback,
        backgroundColorRes = R.color.bg_grey,
        parent = parent,
        nextFocusDown = ::nextTextInputFocusDown
    ).apply { this.editable.set(false) }

    private val durationInput = TimeInputViewModel(
        resourceProvider = resourceProvider,
        hintRes = R.string.peak_shaving_duration_hint,
        unitRes = R.string.unit_percent,
        infoRes = R.string.peak_shaving_duration_info_popup,
        validateInput = validateInputsCallback,
        backgroundColorRes = R.color.bg_grey,
        parent = parent,
        nextFocusDown = ::nextTextInputFocusDown
    )

    /**
     * Unlike the other two fields, this one opens a picker on click. It holds a time string rather
     * than a number, which is why isDifferentFrom compares it as text.
     */
    val thresholdInput = TimeInputViewModel(
        resourceProvider = resourceProvider,
        hintRes = R.string.peak_shaving_threshold_hint,
        unitRes = R.string.unit_hour,
        infoRes = R.string.peak_shaving_threshold_info_popup,
        validateInput = validateInputsCallback,
        backgroundColorRes = R.color.bg_grey,
        showPickerOnClick = true,
        parent = parent,
        nextFocusDown = ::nextTextInputFocusDown
    )

    /**
     * Rows are added in this order: limit, duration, threshold.
     */
    val inputGroup = ObservableListAdapter<TimeInputViewModel>().apply {
        addAllCollection(listOf(limitInput, durationInput, thresholdInput))
    }

    /**
     * Uses the default margin dimension as the gap between the input rows.
     */
    val divider = SpacingItemDecoration(resourceProvider.getDimension(R.dimen.margin_default))

    /**
     * An empty field, which auto and deactivated may be saved with, gives 0.
     */
    fun getDurationValue(): Int {
        // For example, "12" gives 12, while "" or "abc" gives 0 because toIntOrNull returns null.
        return durationInput.textOrEmpty.toIntOrNull() ?: 0
    }

    fun areInputsValid(): Boolean {
        // Checks only that each field is filled, not that its text parses as a number.
        return limitInput.isFilled() && durationInput.isFilled() && thresholdInput.isFilled()
    }

    fun isDifferentFrom(currentConfig: DorveRelConfig?): Boolean {
        // Returns false for a null config. Otherwise it returns true as soon as one field differs:
        // limit "70" against 70 counts as equal, but a threshold text that differs from
        // dorveRelLocalEndTime by any character counts as changed. The two numeric fields use
        // toInt, which throws NumberFormatException on empty or non-numeric text.
        return currentConfig != null && (limitInput.textOrEmpty.toInt() != currentConfig.feedInLimitationInPercent ||
                durationInput.textOrEmpty.toInt() != currentConfig.capacityLimitInPercent ||
                thresholdInput.textOrEmpty != currentConfig.dorveRelLocalEndTime)
    }

    fun applyConfig(dorveRelConfig: DorveRelConfig) {
        // Writes the numbers as decimal text, so toInt in isDifferentFrom reads the same values
        // back.
        limitInput.setText(dorveRelConfig.feedInLimitationInPercent.toString())
        durationInput.setText(dorveRelConfig.capacityLimitInPercent.toString())
        thresholdInput.setText(dorveRelConfig.dorveRelLocalEndTime)
    }

    // Notifies observers of refreshState so the view can move focus to the next input.
    private fun nextTextInputFocusDown() {
        refreshState.notifyChange()
    }
}
