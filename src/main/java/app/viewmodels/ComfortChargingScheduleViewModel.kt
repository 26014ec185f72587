/*
 * Backs the comfort-charging day picker: seven WeekdayItem rows, Monday to Sunday, whose checked
 * flags are the schedule being edited. Toggling a row runs onChangedCallback, which recomputes
 * schedulingEnabled and the summary text. bind loads the days from a Privorio. persistDayStates
 * treats comfortChargingEnabled as an edit mode: it snapshots the days on entry and calls
 * updateComfortCharging on exit only when they changed.
 */
package app.viewmodels

import androidx.annotation.DrawableRes
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.adapters.ObservableListAdapter
import app.adapters.SpacingItemDecoration
import app.base.BaseBindingViewModel
import app.energy.toggle
import resources.ResourceProvider
import charging.ChargingMode
import charging.WeekDay
import com.bradefen.domain.model.privorio.Privorio
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale
import com.bradefen.R

class ComfortChargingScheduleViewModel(private val resProvider: ResourceProvider,
private val updateComfortCharging: () -> Unit)
    : BaseBindingViewModel(R.layout.layout_day_picker){

    val selectedDaysText = ObservableField("nicht geplant")
    val comfortChargingEnabled = ObservableBoolean(false)
    val schedulingEnabled = ObservableBoolean(false)

    /**
     * Each row gets onChangedCallback, so a toggle in the picker refreshes schedulingEnabled and
     * the summary text.
     */
    private val mondayItem = WeekdayItem(DayOfWeek.MONDAY, ::onChangedCallback)
    private val tuesdayItem = WeekdayItem(DayOfWeek.TUESDAY, ::onChangedCallback)
    private val wednesdayItem = WeekdayItem(DayOfWeek.WEDNESDAY, ::onChangedCallback)
    private val thursdayItem = WeekdayItem(DayOfWeek.THURSDAY, ::onChangedCallback)
    private val fridayItem = WeekdayItem(DayOfWeek.FRIDAY, ::onChangedCallback)
    private val saturdayItem = WeekdayItem(DayOfWeek.SATURDAY, ::onChangedCallback)
    private val sundayItem = WeekdayItem(DayOfWeek.SUNDAY, ::onChangedCallback)
    /**
     * The Monday-to-Sunday order here fixes the order of getSelectedWeekDays, of the summary text
     * and of the snapshot in savedDayStates, which is compared by position.
     */
    val dayItems = ObservableListAdapter<WeekdayItem>().apply {
        addAllItems(
            mondayItem,
            tuesdayItem,
            wednesdayItem,
            thursdayItem,
            fridayItem,
            saturdayItem,
            sundayItem
        )
    }
    private val savedDayStates: MutableList<Boolean> = mutableListOf()

    val dividerStyle = SpacingItemDecoration(
        rightMargin = resProvider.getDimensionPixelSize(R.dimen.intercharge_weekday_divider_margin),
        orientation = SpacingItemDecoration.Orientation.HORIZONTAL)

    @DrawableRes
    fun getIconRes() = if (comfortChargingEnabled.get()) R.drawable.ic_check_circle_green
                        else R.drawable.ic_x_circle_red

    /**
     * Maps each checked row to WeekDay, Monday first; an empty list means no day is checked.
     */
    fun getSelectedWeekDays() = dayItems.allItems
        .filter { it.checked.get() }
        .map {
            when (it.dayOfWeek) {
                DayOfWeek.MONDAY -> WeekDay.MON
                DayOfWeek.TUESDAY -> WeekDay.TUE
                DayOfWeek.WEDNESDAY -> WeekDay.WED
                DayOfWeek.THURSDAY -> WeekDay.THU
                DayOfWeek.FRIDAY -> WeekDay.FRI
                DayOfWeek.SATURDAY -> WeekDay.SAT
                DayOfWeek.SUNDAY -> WeekDay.SUN
            }
        }

    fun setSchedulingEnabled(enabled: Boolean) {
        schedulingEnabled.set(enabled)
        // Turning scheduling off also leaves edit mode without the change check in
        // persistDayStates, so updateComfortCharging is not called.
        if (!enabled) comfortChargingEnabled.set(false)
    }

    /**
     * Example: the first call flips false to true and stores [T,T,T,T,T,F,F]; after Saturday is
     * checked, the second call flips back to false, finds [T,T,T,T,T,T,F] differs and calls
     * updateComfortCharging; an unchanged selection sends nothing.
     */
    fun persistDayStates() {
        comfortChargingEnabled.toggle()
        // Remember the day selection when editing starts, save only if it changed when editing ends
        if (comfortChargingEnabled.get()) {
            savedDayStates.clear()
            savedDayStates.addAll(dayItems.allItems.map { it.checked.get() })
        }
        if (!comfortChargingEnabled.get()) {
            val selectedDays = dayItems.allItems.map { it.checked.get() }
            if (savedDayStates != selectedDays) {
                updateComfortCharging()
            }
        }
    }

    fun bind(privorio: Privorio) {
        val settings = privorio.chargingMode.comfortChargingSettings
        // With no stored days, Monday to Friday are preselected and pushed at once through
        // updateComfortCharging.
        if(settings.activeWeekDays.isEmpty()) {
            mondayItem.checked.set(true)
            tuesdayItem.checked.set(true)
            wednesdayItem.checked.set(true)
            thursdayItem.checked.set(true)
            fridayItem.checked.set(true)
            saturdayItem.checked.set(false)
            sundayItem.checked.set(false)
            updateComfortCharging()
        }
        else {
            mondayItem.checked.set(settings.activeWeekDays.contains(WeekDay.MON))
            tuesdayItem.checked.set(settings.activeWeekDays.contains(WeekDay.TUE))
            wednesdayItem.checked.set(settings.activeWeekDays.contains(WeekDay.WED))
            thursdayItem.checked.set(settings.activeWeekDays.contains(WeekDay.THU))
            fridayItem.checked.set(settings.activeWeekDays.contains(WeekDay.FRI))
            saturdayItem.checked.set(settings.activeWeekDays.contains(WeekDay.SAT))
            sundayItem.checked.set(settings.activeWeekDays.contains(WeekDay.SUN))
        }
        // Setting checked directly skips onChangedCallback, so the summary has to be refreshed
        // here.
        updateSummary()
        // After this, schedulingEnabled follows the charging mode, while later toggles set it from
        // whether any day is checked.
        setSchedulingEnabled(privorio.chargingMode.type == ChargingMode.COMFORT)
    }

    private fun onChangedCallback() {
        schedulingEnabled.set(getSelectedWeekDays().isNotEmpty())
        updateSummary()
    }

    private fun updateSummary() {
        val enabledDays = dayItems.allItems
            .filter { it.checked.get() }
        updateSelectedDaysText(enabledDays.map { it.dayOfWeek })
    }

    private fun updateSelectedDaysText(selectedWeekDays: List<DayOfWeek>) {
        // Zero days gives the not_planned string and one day gives its full name, such as Monday.
        // Several days give short names joined with the default ", " separator, such as Mon, Wed.
        when (selectedWeekDays.size) {
            0 -> selectedDaysText.set(resProvider.getString(R.string.not_planned))
            1 -> selectedDaysText.set(
                selectedWeekDays.first()
                    .getDisplayName(TextStyle.FULL, Locale.getDefault())
            )
            else -> {
                selectedDaysText.set(
                    selectedWeekDays.joinToString(
                        transform = { dayOfWeek ->
                            dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.getDefault())
                        }
                    )
                )
            }
        }
    }
}
