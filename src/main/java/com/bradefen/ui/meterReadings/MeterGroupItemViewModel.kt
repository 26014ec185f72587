package com.bradefen.ui.meterReadings

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.base.BaseBindingViewModel
import com.bradefen.R
import com.bradefen.data.api.meterReadings.models.MeterReadingDto
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * One meter with up to two registers: the date the user picks for the reading and the values.
 * [requestParam] is the meter's counter number, under which the server reports its errors.
 */
class MeterGroupItemViewModel(
    private val meter: MeterReadingDto,
    private val parent: MeterReadingsViewModel
) : BaseBindingViewModel(R.layout.item_meter_reading_group) {

    val requestParam: String = meter.counterNumber.orEmpty()
    val title: String = listOfNotNull(meter.productType, meter.counterNumber).joinToString(" ")
    val address: String = with(meter.address) { "$street $houseNumber, $zipcode $city" }
    val editable = ObservableBoolean(meter.readingValues.isNotEmpty())
    val date = ObservableField("")
    val firstReading = MeterReadingViewModel(meter.readingValues.getOrNull(0), parent::onReadingChanged)
    val secondReading = MeterReadingViewModel(meter.readingValues.getOrNull(1), parent::onReadingChanged)

    private var readAt: String? = null

    fun onDateClicked() = parent.showDatePicker(this)

    /**
     * [millis] is the picked day at UTC midnight, as the date picker gives it.
     */
    fun onDateSelected(millis: Long) {
        val day = Instant.ofEpochMilli(millis).atZone(ZoneId.of("UTC")).toLocalDate()
        readAt = day.toString()
        val text = day.format(DATE_FORMAT)
        date.set(text)
        firstReading.date.set(text)
        secondReading.date.set(text)
        parent.onReadingChanged()
    }

    /**
     * The meter with the values entered for it; null while an entered value is no whole number.
     */
    fun toReadingItem(): MeterReadingItem? {
        val values = listOf(firstReading, secondReading)
            .filter { it.visible.get() && !it.value.get().isNullOrEmpty() }
            .map { it.toValue(readAt) ?: return null }
        return meter.copy(readingValues = values)
    }

    private companion object {
        val DATE_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")
    }
}
