package com.bradefen.ui.meterReadings

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.bradefen.data.api.meterReadings.models.MeterReadingValueDto

/**
 * One register of a meter: the value entered for it, its date and the server's error for it.
 * [readingId] is the register's OBIS type, by which the server names a rejected reading.
 */
class MeterReadingViewModel(private val register: MeterReadingValueDto?, onChanged: () -> Unit) {
    val readingId: String? = register?.obisType
    val lastValue: String = register?.readingValue?.toString().orEmpty()
    val value = ObservableField("")
    val visible = ObservableBoolean(register != null)
    val date = ObservableField("")
    val error = ObservableField("")

    init {
        value.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) = onChanged()
        })
    }

    fun showError(message: String) {
        error.set(message)
    }

    /**
     * The entered value for the server, read at [readAt]; null while it is no whole number.
     */
    fun toValue(readAt: String?): MeterReadingValueDto? {
        val register = register ?: return null
        val reading = value.get()?.toIntOrNull() ?: return null
        return MeterReadingValueDto(reading, readAt, register.obisType, register.registerType)
    }
}
