/*
 * Builds the view model for the day chart at fifteen-minute resolution by configuring the shared
 * scrollable chart base with Timeperiod.DAY_15_MIN. Hilt creates it, and each dependency is passed
 * by name to MonitorScrollableChartBaseViewModel, which owns the measurement list, the preloaded
 * data and the chart loading. This class contributes only the period value and its own
 * firstMeasurement override.
 */
package com.bradefen.ui.monitor.dayAtFifteenMinutes

import app.binding.adapters.DateTimeFormatter2
import app.base.EventProvider
import app.init.GetSystemPeriodStartDateUseCase
import app.init.GetSystemUseCase
import app.init.GetTimezoneUseCase
import app.init.ObserveSystemsUseCase
import app.login.LoginManager
import app.measurements.FetchAndStoreMeasurements
import app.measurements.ObserveMeasurementsUseCase
import app.measurements.SyncMeasurementsUseCase
import app.monitor.chart.MonitorHelper
import app.tariff.ElectricityTariffUpdateNotifier
import app.tariff.usecase.GetElectricityTariffSettingsUseCase
import app.tariff.usecase.GetElectricityTariffTypeUseCase
import com.bradefen.ui.monitor.chart.combinedChart.MonitorChartDataBuilder
import com.bradefen.utils.Timeperiod
import energy.measurement.Measurement
import resources.ResourceProvider
import monitor.usecase.UpdateSyncLowestVisibleDateUseCase
import ui.monitor.scrollablechart.MonitorScrollableChartBaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The constructor parameters are not declared as val, so this class keeps none of them. They exist
 * only to be forwarded to the base constructor.
 */
@HiltViewModel
class MonitorDayAtFifteenMinutesViewModel @Inject constructor(
    eventProvider: EventProvider,
    resProvider: ResourceProvider,
    getSystemUseCase: GetSystemUseCase,
    observeSystemUseCase: ObserveSystemsUseCase,
    monitorHelper: MonitorHelper,
    getSystemPeriodStartDateUseCase: GetSystemPeriodStartDateUseCase,
    dateTimeFormatter: DateTimeFormatter2,
    getTimezoneUseCase: GetTimezoneUseCase,
    observeMeasurementsUseCase: ObserveMeasurementsUseCase,
    fetchMeasurementsUseCase: FetchAndStoreMeasurements,
    monitorChartDataFactory: MonitorChartDataBuilder,
    updateSyncLowestVisibleDateUseCase: UpdateSyncLowestVisibleDateUseCase,
    syncMeasurementsUseCase: SyncMeasurementsUseCase,
    getElectricityTariffSettingsUseCase: GetElectricityTariffSettingsUseCase,
    getElectricityTariffTypeUseCase: GetElectricityTariffTypeUseCase,
    electricityTariffUpdateNotifier: ElectricityTariffUpdateNotifier,
    authHandler: LoginManager
) : MonitorScrollableChartBaseViewModel (
    eventProvider = eventProvider,
    resProvider = resProvider,
    getSystemPeriodStartDateUseCase = getSystemPeriodStartDateUseCase,
    monitorHelper = monitorHelper,
    getSystemUseCase = getSystemUseCase,
    observeSystemUseCase = observeSystemUseCase,
    dateTimeFormatter = dateTimeFormatter,
    getTimezoneUseCase = getTimezoneUseCase,
    observeMeasurementsUseCase = observeMeasurementsUseCase,
    fetchMeasurementsUseCase = fetchMeasurementsUseCase,
    monitorChartDataFactory = monitorChartDataFactory,
    updateSyncLowestVisibleDateUseCase = updateSyncLowestVisibleDateUseCase,
    syncMeasurementsUseCase = syncMeasurementsUseCase,
    getElectricityTariffSettingsUseCase = getElectricityTariffSettingsUseCase,
    getElectricityTariffTypeUseCase = getElectricityTariffTypeUseCase,
    electricityTariffUpdateNotifier = electricityTariffUpdateNotifier,
    timeperiod = Timeperiod.DAY_15_MIN,
    authHandler = authHandler,
) {
    // Counts back from the end of the list, skipping the last preloadedDataCount entries and
    // taking the one before them. For example, with 96 entries and a preloadedDataCount of 4, the
    // index is 96 - 4 - 1 = 91. If preloadedDataCount is equal to or larger than the size, the
    // index drops below zero and getOrNull returns null. If measurements is unset, the !! throws a
    // NullPointerException.
    override val firstMeasurement: Measurement?
        get() = measurements.get()!!.getOrNull(measurements.get()!!.size - preloadedDataCount - 1)

}
