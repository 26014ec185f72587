/*
 * Lets the user pick one of three chart resolutions for the day view through a radio group, and
 * stores the choice. The stored resolution is read at construction and mapped to a radio button
 * id, which seeds both the saved baseline and the observable selection. The check listener updates
 * the selection and flags unsaved changes against that baseline. Saving maps the id back to a
 * resolution, writes it, moves the baseline and then posts a success snackbar and a further event.
 */
package com.bradefen.ui.settings.items.monitor.dayResolution

import android.widget.RadioGroup
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import app.base.EventProvider
import com.bradefen.R
import com.bradefen.ui.popupcontent.CustomSnackbar
import de.ka.jamit.arch.base.BaseViewModel
import events.NavigationEvent
import app.chart.resolution.ChartResolution
import app.settings.ResolutionReader
import app.settings.ResolutionWriter
import snackbar.ShowSnackbarEvent

class DayResolutionSettingsViewModel(
    eventProvider: EventProvider,
    private val storeDayResolutionSettingUseCase: ResolutionWriter,
    getDayResolutionSettingUseCase: ResolutionReader
) : BaseViewModel(eventProvider) {

    val hasChanges = ObservableBoolean(false)
    private var savedCheckedId = toViewId(getDayResolutionSettingUseCase.getResolution())
    val selectedId = ObservableInt(toViewId(getDayResolutionSettingUseCase.getResolution()))
    val checkedChangeListener = RadioGroup.OnCheckedChangeListener { _, viewId ->
        selectedId.set(viewId)
        // Compares with the last saved id, so the flag clears again if the user moves from the
        // saved hour button to five minutes and then back to hour.
        hasChanges.set(viewId != savedCheckedId)
    }

    fun onBackPressed() {
        postEvent(EmptyEvent)

    }

    fun onSaveClick() {
        storeDayResolutionSettingUseCase.setResolution(toResolution(selectedId.get()))
        hasChanges.set(false)
        // Moves the baseline to the value just written, so later clicks are compared with it and
        // not with the value read at start.
        savedCheckedId = selectedId.get()
        postEvent(
            ShowSnackbarEvent(
                CustomSnackbar.SnackbarConfig(
                    CustomSnackbar.SnackbarType.SUCCESS,
                    stringRes = R.string.day_resolution_saved_message
                )
            )
        )
        postEvent(EmptyEvent)
    }

    object CloseEvent : NavigationEvent()

    /**
     * Reverses toViewId for the three radio ids; any other id throws AssertionError, so selectedId
     * must only ever hold one of them.
     */
    private fun toResolution(radioId: Int) = when (radioId) {
        R.id.five_minute_button -> ChartResolution.FIVE_MINUTES
        R.id.quarter_hour_button -> ChartResolution.QUARTER_HOUR
        R.id.hour_button -> ChartResolution.HOUR
        else -> throw AssertionError()
    }

    /**
     * Only the three day resolutions are stored; any other value shows the default, the hour.
     */
    private fun toViewId(resolution: ChartResolution) =
        when (resolution) {
            ChartResolution.FIVE_MINUTES -> R.id.five_minute_button
            ChartResolution.QUARTER_HOUR -> R.id.quarter_hour_button
            ChartResolution.HOUR -> R.id.hour_button
            else -> R.id.hour_button
        }

    companion object {
        const val MAX_LENGTH = 8
    }
}
