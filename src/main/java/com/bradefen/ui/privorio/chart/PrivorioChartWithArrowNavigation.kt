/*
 * Extends the period navigator so that, after a period change, the arrows and the label match the
 * new period. The step length for the active period sets the neighbouring start dates. The forward
 * arrow is enabled only when the next start is already in the past, and the back arrow only when
 * data exists before the previous start.
 */
package com.bradefen.ui.privorio.chart

import app.binding.adapters.DateTimeFormatter2
import app.init.GetSystemPeriodStartDateUseCase
import app.ui.state.PeriodNavigator
import com.bradefen.utils.Timeperiod
import java.time.Duration
import java.time.Instant

class PrivorioChartWithArrowNavigation(getSystemPeriodStartDateUseCase: GetSystemPeriodStartDateUseCase, dateTimeFormatter: DateTimeFormatter2) :
    PeriodNavigator(getSystemPeriodStartDateUseCase, dateTimeFormatter) {

    override suspend fun changePeriod(newPeriod: String, currentStartDate: Instant) {
        super.changePeriod(newPeriod, currentStartDate)
        // Step used to look at the neighbouring periods
        val duration = when (period) {
            Timeperiod.HOUR -> Duration.ofHours(1L)
            Timeperiod.THREE_HOURS -> Duration.ofHours(3L)
            Timeperiod.DAY_5_MIN -> Duration.ofDays(1L)
            Timeperiod.DAY_15_MIN -> Duration.ofDays(1L)
            Timeperiod.DAY -> Duration.ofDays(1L)
            Timeperiod.WEEK -> Duration.ofDays(7L)
            Timeperiod.MONTH -> Duration.ofDays(31L)
            Timeperiod.YEAR -> Duration.ofDays(365L)
            Timeperiod.OVERALL -> Duration.ofDays(365L)
        }
        // A Duration adds exact time, so MONTH always moves 31 days and YEAR 365 days, whatever
        // the calendar length.
        val nextDate = currentStartDate.atZone(zoneId).plus(duration).toInstant()
        val previousDate = currentStartDate.atZone(zoneId).minus(duration).toInstant()
        nextEnabled.set(nextDate.isBefore(Instant.now()))
        previousEnabled.set(hasDataBefore(previousDate))
        periodLabel.set(newPeriod)
    }

    private companion object
}
