package app.ui.state

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.binding.adapters.DateTimeFormatter2
import app.energy.periodEnd
import app.energy.periodStart
import app.init.GetSystemPeriodStartDateUseCase
import com.bradefen.utils.Timeperiod
import java.time.Instant
import java.time.Period
import java.time.ZoneId

/**
 * Navigates between time periods and keeps the observable start, end and arrow states in sync.
 */
open class PeriodNavigator(
    private val systemStartDateUseCase: GetSystemPeriodStartDateUseCase,
    private val dateFormatter: DateTimeFormatter2
) {
    /**
     * Read by the startDate callback, so set it before setting startDate or the end date is
     * computed for the old period.
     */
    var period = Timeperiod.DAY
    /**
     * Taken from the formatter so period boundaries use the same zone as the displayed dates.
     */
    val zoneId: ZoneId = dateFormatter.getZoneId()

    val periodLabel: ObservableField<String> = ObservableField("")

    val nextEnabled = ObservableBoolean(false)

    /**
     * Whether data exists before the current period.
     */
    val previousEnabled = ObservableBoolean(true)

    val previousArrowVisible = ObservableBoolean(true)

    val nextArrowVisible = ObservableBoolean(true)

    /**
     * The callback is registered here, so every later set of startDate recomputes endDate.
     */
    val startDate: ObservableField<Instant> = ObservableField<Instant>().apply {
        addOnPropertyChangedCallback(PeriodChangeCallback(this, this@PeriodNavigator))
    }

    val endDate: ObservableField<Instant> = ObservableField<Instant>()

    /**
     * Advances the current start date by one period interval, unless that would reach the current time.
     */
    fun advanceStartDate(currentStartDate: Instant): Instant {
        // HOUR has no step of its own here; it moves by one day like DAY.
        val duration = if (period == Timeperiod.HOUR) Period.ofDays(1) else period.period
        val newStartDate = currentStartDate.atZone(zoneId).plus(duration).toInstant()

        // Strictly before now: a start that would reach the current time returns the input
        // unchanged.
        return if (newStartDate.isBefore(Instant.now())) {
            newStartDate
        } else {
            currentStartDate
        }
    }

    /**
     * Retrieves the previous start date by subtracting one period interval, if there is data before it.
     */
    suspend fun getPreviousStartDate(currentStartDate: Instant): Instant {
        val duration = if (period == Timeperiod.HOUR) Period.ofDays(1) else period.period
        val newStartDate = currentStartDate.atZone(zoneId).minus(duration).toInstant()

        // Checks the current start, not the new one, so a step back is allowed while the current
        // start is after the first period of the system.
        return if (hasDataBefore(currentStartDate)) {
            newStartDate
        } else {
            currentStartDate
        }
    }

    /**
     * Retrieves the system start date.
     */
    suspend fun getSystemStartDate(): Instant {
        return systemStartDateUseCase()
    }

    /**
     * Checks if there is data available before the given date.
     */
    suspend fun hasDataBefore(previousDate: Instant): Boolean {
        val systemStartDate = getSystemStartDate()
        val computedStart = systemStartDate.periodStart(period, zoneId)
        // Strict comparison: a date equal to the start of the first system period counts as having
        // no data before it.
        return previousDate > computedStart
    }

    /**
     * Listens for changes in the start date and updates the end date accordingly.
     */
    companion object {
        class PeriodChangeCallback(
            private val startDate: ObservableField<Instant>,
            private val navigator: PeriodNavigator
        ) : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                startDate.get()?.let {
                    // DAY adds one calendar day in the navigator's zone; other periods use
                    // periodEnd in the navigator's zone.
                    if (navigator.period == Timeperiod.DAY) {
                        // Handle day intervals
                        navigator.endDate.set(
                            it.atZone(navigator.zoneId).plusDays(1).toInstant()
                        )
                    } else {
                        // Handle other intervals
                        navigator.endDate.set(
                            it.periodEnd(navigator.period, navigator.zoneId)
                        )
                    }
                }
            }
        }
    }

    fun updateArrowVisibility(showArrows: Boolean) {
        previousArrowVisible.set(showArrows)
        nextArrowVisible.set(showArrows)
    }

    open suspend fun changePeriod(newPeriod: String, currentStartDate: Instant) {
        updateArrowVisibility(true)
        // Uses the current period, not newPeriod; shifting forward then back by the same duration
        // gives returnDate.
        val periodStartDate = currentStartDate
            .atZone(zoneId)
            .plus(period.defaultMeasurementDuration)
            .toInstant()
        val returnDate = periodStartDate
            .atZone(zoneId)
            .minus(period.defaultMeasurementDuration)
            .toInstant()
        // True only when the following period has already begun.
        nextEnabled.set(periodStartDate.isBefore(Instant.now()))
        previousEnabled.set(hasDataBefore(returnDate))
        // Set after the suspend call, so the label changes once previousEnabled is known.
        periodLabel.set(newPeriod)
    }
}
