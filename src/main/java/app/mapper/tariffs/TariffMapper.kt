/*
 * Converts tariff transfer objects into domain price models and tags every raw price number with
 * the cent-per-kilowatt-hour unit. The forecast mapper calls the day mapper, and the day mapper
 * calls the per-hour mapper.
 */
package app.mapper.tariffs

import app.units.ElectricityCostUnit
import com.bradefen.data.models.system.tariffs.DayPricesDto
import com.bradefen.data.models.system.tariffs.TariffDto
import com.bradefen.data.models.system.tariffs.TariffForecastDto
import app.prices.DayPrices
import app.prices.Tariff
import app.prices.PricesWindow
import app.measurement.Measurement
import java.time.LocalDate

/**
 * 将当日价格Dto转换为当日价格，包含每小时电价和每日平均价格
 *
 * - **货币单位**：默认使用欧分每度电（CENT_PER_KILO_WATT_HOUR）
 */
fun DayPricesDto.toDayPrices(): DayPrices {
    // LocalDate.parse accepts only ISO yyyy-MM-dd text and throws on anything else; hourly tariffs
    // keep the order they arrive in.
    return DayPrices(
        date = LocalDate.parse(hourlyPrices.date),
        hourlyPrices = hourlyPrices.tariffs.map { tariff -> tariff.toTariff() },
        averageNetPrice = Measurement(averageNetPrice, ElectricityCostUnit.CENT_PER_KILO_WATT_HOUR),
        averageGrossPrice = Measurement(averageGrossPrice, ElectricityCostUnit.CENT_PER_KILO_WATT_HOUR)
    )
}

/**
 * 将每小时电价Dto转换为电价
 *
 * - **货币单位**：默认使用欧分每度电（CENT_PER_KILO_WATT_HOUR）
 */
fun TariffDto.toTariff(): Tariff {
    return Tariff(
        hour = hour,
        grossPrice = Measurement(grossPrice, ElectricityCostUnit.CENT_PER_KILO_WATT_HOUR),
        netPrice = Measurement(netPrice, ElectricityCostUnit.CENT_PER_KILO_WATT_HOUR),
    )
}

/**
 * 将电价预测Dto转换为电价预测
 */
fun TariffForecastDto.toTariffForecast(): PricesWindow {
    // A missing day stays null; it is not turned into an empty DayPrices.
    return PricesWindow(
        yesterday = yesterday?.toDayPrices(),
        today = today?.toDayPrices(),
        tomorrow = tomorrow?.toDayPrices()
    )
}
