/*
 * Drives the chart's period navigation by holding the shown start and end instants, the selected
 * period, and the observable arrow flags and label text. Arrow clicks and period changes run in
 * the parent's viewModelScope and fetch the timezone before deriving new bounds. The new range is
 * reported through onDaterangeChanged only when it differs from the current one. A custom range
 * switches the period to OVERALL and hides the arrows. The lateinit bounds are set inside
 * coroutines, so methods that read them rely on a range having been assigned first.
 */
package com.bradefen.ui.cloud.items.chart

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.base.BaseBindingViewModel
import app.binding.adapters.DateTimeFormatter2
import app.energy.periodEnd
import app.energy.periodStart
import app.init.GetTimezoneUseCase
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import logging.Logger
import com.bradefen.R
import com.bradefen.utils.Timeperiod
import kotlinx.coroutines.launch
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.HashMap

class CloudChartNavigationItemViewModel(
    private val parent: ViewModel,
    private val dateTimeFormatter: DateTimeFormatter2,
    private val getTimezoneUseCase: GetTimezoneUseCase,
    private val onDaterangeChanged: (Instant, Instant, Timeperiod) -> Unit,
    private val onEditIconClicked: () -> Unit
) : BaseBindingViewModel(R.layout.layout_chart_navigation) {

    /**
     * Reading either bound before its first assignment throws, because both are lateinit.
     */
    lateinit var startDate: Instant
    lateinit var endDate: Instant

    val canGoForward = ObservableBoolean(false)

    val canGoBack = ObservableBoolean(true)

    val previousArrowVisible = ObservableBoolean(true)

    val nextArrowVisible = ObservableBoolean(true)

    val overallSelected = ObservableBoolean(false)

    val periodText = ObservableField<String>("")

    var timeperiod: Timeperiod = Timeperiod.DAY

    /**
     * Read when switching periods; a missing entry falls back to the current time.
     */
    private val lastInstantByPeriod = HashMap<Timeperiod, Instant>()

    /**
     * Runs after the observable fields above are initialised, which setTimeperiodAndUpdate writes
     * to, and starts with a DAY range built from the current time.
     */
    init {
        setTimeperiodAndUpdate(timeperiod)
    }

    /**
     * While either bound is unset this returns true, so the first call always assigns both. After
     * that, a range counts as changed when either start or end differs from newDate's period
     * bounds.
     */
    private fun isDateChanged(newDate: Instant, timezone: ZoneId): Boolean {
        return !this::startDate.isInitialized || !this::endDate.isInitialized ||
                startDate != newDate.periodStart(timeperiod, timezone) ||
                endDate != newDate.periodEnd(timeperiod, timezone)
    }

    private suspend fun updateDateRange(newDate: Instant, timezone: ZoneId) {
        // Any navigation to a regular period leaves the OVERALL selection.
        overallSelected.set(false)
        if (isDateChanged(newDate, timezone)) {
            startDate = newDate.periodStart(timeperiod, timezone)
            endDate = newDate.periodEnd(timeperiod, timezone)

            onDaterangeChanged(startDate, endDate, timeperiod)
        }

        // Text and arrows refresh even when the range is unchanged, since
        // setPeriodTextForSelectedEntry or a custom range may have replaced the label.
        updatePeriodText(startDate, endDate, timezone)
        updateArrowStates(timezone)
    }

    private fun updatePeriodText(startDate: Instant, endDate: Instant, timezone: ZoneId) {
        val start = startDate.atZone(timezone)
        val end = endDate.atZone(timezone)
        periodText.set(
            dateTimeFormatter.formatDateRange(
                timeperiod,
                start,
                end,
                timeperiod != Timeperiod.DAY
            )
        )
    }

    private suspend fun updateArrowStates(timezone: ZoneId) {
        // Going back is only possible while the start lies after 2021-01-01
        canGoBack.set(
            startDate.isAfter(
                ZonedDateTime.of(
                    LocalDateTime.of(2021, 1, 1, 0, 0),
                    getTimezoneUseCase.invoke()
                ).toInstant()
            )
        )
        canGoForward.set(
            if (timeperiod == Timeperiod.MONTH) {
                endDate.atZone(timezone).month < Instant.now().atZone(timezone).month ||
                        endDate.atZone(timezone).year < Instant.now().atZone(timezone).year
            } else {
                // Other periods allow going forward whenever the end is already in the past.
                endDate.isBefore(Instant.now())
            }
        )
    }

    fun onEditClick() {
        onEditIconClicked()
    }

    fun onNextClicked() {
        parent.viewModelScope.launch {
            val tz = getTimezoneUseCase.invoke()
            // Steps forward one period from the start, and updateDateRange then recomputes both
            // bounds from this instant.
            val newDate = startDate.atZone(tz).plus(timeperiod.period).toInstant()
            updateDateRange(newDate, tz)
        }
    }

    fun onPreviousClicked() {
        parent.viewModelScope.launch {
            val tz = getTimezoneUseCase.invoke()
            // Steps back by timeperiod.defaultMeasurementDuration, and the bounds are again
            // derived from the result by periodStart and periodEnd.
            val newDate =
                startDate.atZone(tz).minus(timeperiod.defaultMeasurementDuration).toInstant()
            updateDateRange(newDate, tz)
        }
    }

    fun setCustomDateRange(customStartDate: Instant, customEndDate: Instant) {
        parent.viewModelScope.launch {
            Logger log "--> New custom daterange: $customStartDate - $customEndDate"
            // A zero start skips the callback and the formatting. The text is cleared unless
            // OVERALL was already selected, and the state still switches to OVERALL below.
            if (customStartDate.epochSecond != 0L) {
                val tz = getTimezoneUseCase.invoke()
                // Either bound differing makes the callback fire.
                if (startDate != customStartDate || endDate != customEndDate) {
                    onDaterangeChanged(customStartDate, customEndDate, timeperiod)
                }
                setArrowsVisible(false)
                periodText.set(
                    dateTimeFormatter.formatDateRange(
                        Timeperiod.OVERALL,
                        customStartDate.atZone(tz),
                        customEndDate.atZone(tz)
                    )
                )
            } else if (timeperiod != Timeperiod.OVERALL) {
                periodText.set("")
            }
            // The bounds are stored after the comparison above, so that comparison sees the
            // previous range.
            overallSelected.set(true)
            timeperiod = Timeperiod.OVERALL
            startDate = customStartDate
            endDate = customEndDate
        }
    }

    fun setPeriodTextForSelectedEntry(date: Instant) {
        parent.viewModelScope.launch {
            val tz = getTimezoneUseCase.invoke()
            // Shows only the start of the selected entry's period and leaves the stored range
            // untouched.
            periodText.set(dateTimeFormatter.formatPeriodStart(date.atZone(tz), timeperiod))
        }
    }

    fun setPeriodTextForVisibleRange(timeperiod: Timeperiod) {
        parent.viewModelScope.launch {
            val tz = getTimezoneUseCase.invoke()
            // OVERALL keeps the stored bounds and only relabels them, while other periods rebuild
            // the range.
            if (timeperiod == Timeperiod.OVERALL) {
                overallSelected.set(true)
                updatePeriodText(startDate, endDate, tz)
            } else {
                updateDateRange(lastInstantByPeriod[timeperiod] ?: Instant.now(), tz)
            }
        }
    }

    fun setTimeperiodAndUpdate(timeperiod: Timeperiod) {
        this.timeperiod = timeperiod
        setPeriodTextForVisibleRange(timeperiod)
        setArrowsVisible(timeperiod != Timeperiod.OVERALL)
    }

    fun setArrowsVisible(areVisible: Boolean) {
        previousArrowVisible.set(areVisible)
        nextArrowVisible.set(areVisible)
    }
}
