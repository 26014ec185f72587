/*
 * Shared helper for the monitor chart: it formats numbers into unit-labelled text, answers
 * calendar questions about an Instant relative to now, and times data refreshes per Timeperiod.
 * The calendar checks all convert through zoneId, while the refresh methods read timestamps as UTC
 * epoch seconds. secondsUntilNextRefresh and isRefreshDue use the same interval per period; the
 * former adds ten seconds, ten minutes or one minute of slack to some periods and returns a point
 * on the uptime clock. resProvider and settingsRepository are public so ChartEntryViewModel can
 * reach them through this helper.
 */
package app.monitor.chart

import android.os.SystemClock
import app.binding.adapters.DateTimeFormatter2
import app.binding.adapters.Result
import app.energy.EnergyLabelFormatter
import app.energy.roundTo
import app.init.GetSystemUseCase
import app.measurement.Measurement
import app.preferences.AppPreferences
import resources.ResourceProvider
import app.settings.EnergyUnitReader
import app.units.CarbonUnit
import app.units.CostUnit
import energy.unit.EnergyUnit
import energy.unit.PowerUnit
import app.units.Unit
import com.bradefen.utils.Timeperiod
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import kotlinx.coroutines.runBlocking

class MonitorHelper(
    val resProvider: ResourceProvider,
    val measurementFormatter: EnergyLabelFormatter,
    val dateTimeFormatter: DateTimeFormatter2,
    val settingsRepository: AppPreferences,
    private val getUnitEnergyUseCase: EnergyUnitReader,
    private val getSystemUseCase: GetSystemUseCase,
) {

    /**
     * Captured once at construction; every month, week and weekday comparison below uses this
     * zone.
     */
    private val zoneId: ZoneId = dateTimeFormatter.getZoneId()

    fun getEnergyUnit() = getUnitEnergyUseCase.getEnergyUnit()

    /**
     * True when the date shares the current month and year in zoneId, or lies in the future. March
     * of this year matches; March of last year does not.
     */
    private fun isSameMonth(date: Instant) =
        (Instant.now().atZone(zoneId).month == date.atZone(zoneId).month
                && Instant.now().atZone(zoneId).year == date.atZone(zoneId).year)
                || date > Instant.now()


    /**
     * The same weekday only counts inside the current month and year; any future instant passes
     * regardless.
     */
    private fun isSameDayOfWeek(date: Instant) =
        (Instant.now().atZone(zoneId).dayOfWeek == date.atZone(zoneId).dayOfWeek
                && isSameMonth(date)) || date > Instant.now()

    /**
     * lastTimestamp is read as UTC epoch seconds, and converting back with the same offset makes
     * the period arithmetic plain second addition. Example for DAY_15_MIN: last 1000, now 1500, so
     * the next sync is 1000+900+10=1910, 410 seconds away; with an uptime of 200 s the result is
     * 610.
     */
    fun secondsUntilNextRefresh(timePeriod: Timeperiod, lastTimestamp: Long): Long {

        val offset = ZoneOffset.UTC
        val lastDateTime = LocalDateTime.ofEpochSecond(lastTimestamp, 0, offset)
        val nowTimestampInSecondsSystemTime = Instant.now().epochSecond

        // Whole seconds since boot, truncated by integer division.
        val time = SystemClock.uptimeMillis() / 1000

        // Periods not listed here throw IllegalArgumentException, unlike isRefreshDue, which
        // returns false for them.
        val timeSecondsUntilNextSync = when (timePeriod) {
            Timeperiod.WEEK -> {
                lastDateTime.plusHours(4).plusMinutes(10).toEpochSecond(offset)
            }

            Timeperiod.HOUR, Timeperiod.THREE_HOURS, Timeperiod.DAY_5_MIN -> {
                lastDateTime.plusMinutes(5).plusSeconds(10).toEpochSecond(offset)
            }

            Timeperiod.DAY_15_MIN -> {
                lastDateTime.plusMinutes(15).plusSeconds(10).toEpochSecond(offset)
            }

            Timeperiod.DAY -> {
                lastDateTime.plusMinutes(30).plusMinutes(1).toEpochSecond(offset)
            }

            Timeperiod.MONTH, Timeperiod.YEAR -> {
                lastDateTime.plusDays(1).toEpochSecond(offset)
            }

            else -> throw IllegalArgumentException("$timePeriod is not allowed for Monitor")
        }

        // Negative once the due time has passed, which places the result before the current
        // uptime.
        val timeUntilNextDataset = timeSecondsUntilNextSync - nowTimestampInSecondsSystemTime

        // the result is expressed on the uptime clock, not on wall-clock time
        val nextRefreshInSeconds = time + timeUntilNextDataset
        return nextRefreshInSeconds
    }

    /**
     * Wraps the double as a kilowatt-hour Measurement and returns whatever pair
     * resolveEnergyUnitPair builds from it.
     */
    fun formatKilowattHours(measurement: Double): Pair<String, String> {
        return measurementFormatter.resolveEnergyUnitPair(
            Measurement(measurement, EnergyUnit.KILO_WATT_HOUR)
        )
    }

    fun formatRoundedKilowattHours(value: Double): Pair<String, String> {
        val roundedValue = value.roundTo(1)
        return formatKilowattHours(roundedValue)
    }

    /**
     * The value is always taken as kW or kWh; the unit's type only picks the formatter. For
     * example, 2.5 with any PowerUnit is formatted as 2.5 kW, and a unit of any other type throws
     * IllegalArgumentException.
     */
    fun formatWithUnit(value: Double, unit: Unit): String {
        return when (unit) {
            is PowerUnit -> {
                measurementFormatter.powerDisplayText(
                    Measurement(
                        value,
                        PowerUnit.KILO_WATT
                    )
                )
            }

            is EnergyUnit -> {
                measurementFormatter.energyDisplayText(
                    Measurement(
                        value,
                        EnergyUnit.KILO_WATT_HOUR
                    )
                )
            }

            is CostUnit -> {
                measurementFormatter.formatCostValue(Measurement(value, CostUnit))
            }

            is CarbonUnit -> {
                measurementFormatter.formatCarbonValue(Measurement(value, CarbonUnit))
            }

            else -> throw java.lang.IllegalArgumentException("Only units that are allowed UnitPower, UnitPercent and UnitMeasurement")
        }
    }

    /**
     * Compares the formatter's week-of-year output as integers, and toInt throws if that output is
     * not numeric. Future instants are always true.
     */
    fun isEarlierYear(date: Instant): Boolean {
        // The week comparison also requires isSameMonth, so a past date needs a later week number
        // within the current month and year.
        return (Instant.now().atZone(zoneId)
            .let { dateTimeFormatter.formatWeekOfYearNumber(it).toInt() } < (date.atZone(
            zoneId
        ).let { dateTimeFormatter.formatWeekOfYearNumber(it).toInt() })
                && isSameMonth(date)) || date > Instant.now()
    }

    /**
     * True when the date's month comes after the current month within the same year, or when the
     * date is in the future.
     */
    fun isEarlierMonth(date: Instant): Boolean {
        return (Instant.now().atZone(zoneId).month
            < date.atZone(zoneId).month
                && Instant.now().atZone(zoneId).year == date.atZone(
            zoneId
        ).year) || date > Instant.now()
    }

    /**
     * isSameDayOfWeek demands an equal weekday unless the date is in the future, so this is true
     * only for future dates whose weekday comes after today's.
     */
    fun isEarlierDayOfWeek(date: Instant): Boolean {
        return Instant.now().atZone(zoneId).dayOfWeek <
                date.atZone(zoneId).dayOfWeek && isSameDayOfWeek(date)
    }

    /**
     * Null is treated as not in the future.
     */
    fun isFuture(date: Instant?) = date != null && date > Instant.now()

    fun isRefreshDue(period: Timeperiod, lastRefresh: Long): Boolean {
        // Integer division truncates the milliseconds to whole epoch seconds.
        val epochMilli = (Instant.now().toEpochMilli() / 1000)
        val epochSeconds = epochMilli
        val currentDateTime =
            LocalDateTime.ofEpochSecond(epochSeconds, 0, ZoneOffset.UTC)
        val refreshDateTime = LocalDateTime.ofEpochSecond(lastRefresh, 0, ZoneOffset.UTC)
        // The boundary is inclusive. For DAY, a refresh at 10:00 UTC becomes due at exactly 10:30,
        // since 10:00 >= 10:00.
        return when (period) {
            Timeperiod.HOUR, Timeperiod.DAY_5_MIN, Timeperiod.THREE_HOURS -> {
                currentDateTime.minusMinutes(5) >= refreshDateTime
            }

            Timeperiod.DAY_15_MIN -> {
                currentDateTime.minusMinutes(15) >= refreshDateTime
            }

            Timeperiod.DAY -> {
                currentDateTime.minusMinutes(30) >= refreshDateTime
            }

            Timeperiod.WEEK -> {
                currentDateTime.minusHours(4) >= refreshDateTime
            }

            Timeperiod.MONTH -> {
                currentDateTime.minusDays(1) >= refreshDateTime
            }

            Timeperiod.YEAR -> {
                currentDateTime.minusDays(1) >= refreshDateTime
            }

            else -> false
        }
    }

    /**
     * runBlocking holds the calling thread until GetSystemUseCase returns.
     */
    fun isHome4() = runBlocking {
        when (val result = getSystemUseCase.invoke()) {
            is Result.Success -> {
                result.data.productGeneration.isHome4()
            }

            is Result.Error -> {
                // Any error while loading the system counts as not Home4.
                false
            }
        }
    }
}
