package com.bradefen.data.api.meterReadings

import com.bradefen.data.api.meterReadings.models.MeterReadingDto
import io.reactivex.rxjava3.core.Single

/**
 * The meters of the user and how many days back a reading may be dated.
 */
class MeterReadings(val readings: List<MeterReadingDto>, val retroactiveDays: Int)

/**
 * The readings to save and how many days back they may be dated.
 */
class MeterReadingsData(val readings: List<MeterReadingDto>, val retroactiveDays: Int)

/**
 * The errors the server found for the meter [requestParam] (its counter number).
 */
class MeterWithErrors(val requestParam: String, val errors: List<MeterError>)

/**
 * One rejected reading: [readingId] is its register's OBIS type, [details] the server's message.
 */
class MeterError(val code: String, val details: String, val readingId: String)

class SaveResponse(val metersWithErrors: List<MeterWithErrors>)

class MeterReadingsRepository(private val api: MeterReadingsApiService) {

    fun getMeterReadings(): Single<MeterReadings> =
        api.getMeterReadings().map { MeterReadings(it.meterReadings, it.retroactiveDaysToSave) }

    fun saveMeterReadings(data: MeterReadingsData, force: Boolean): Single<SaveResponse> =
        api.saveMeterReadings(force, data.readings).map { response ->
            SaveResponse(response.errors.map { meter ->
                MeterWithErrors(meter.counterNumber, meter.errors.map { MeterError(it.errorCode, it.message, it.obisType) })
            })
        }
}
