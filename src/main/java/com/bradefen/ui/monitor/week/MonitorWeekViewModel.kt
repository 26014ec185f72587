/*
 * Provides the weekly monitor chart state by configuring MonitorSwipeableChartBaseViewModel with
 * Timeperiod.WEEK. It declares no members of its own, so loading, chart building and tariff
 * handling all live in the base class. MonitorWeekFragment drives it through showMonitorData and
 * reloadChart. It matches MonitorYearViewModel parameter for parameter and differs only in the
 * period passed.
 */
package com.bradefen.ui.monitor.week

import app.base.EventProvider
import app.binding.adapters.DateTimeFormatter2
import app.init.GetSystemPeriodStartDateUseCase
import app.init.GetSystemUseCase
import app.init.GetTimezoneUseCase
import app.init.ObserveSystemsUseCase
import app.login.LoginManager
import app.measurements.FetchAndStoreMeasurements
import app.measurements.ObserveMeasurementsUseCase
import app.monitor.chart.MonitorHelper
import app.monitor.swipeable.MonitorSwipeableChartBaseViewModel
import app.tariff.ElectricityTariffUpdateNotifier
import app.tariff.usecase.GetElectricityTariffSettingsUseCase
import app.tariff.usecase.GetElectricityTariffTypeUseCase
import com.bradefen.ui.monitor.chart.combinedChart.MonitorChartDataBuilder
import com.bradefen.utils.Timeperiod
import javax.inject.Inject
import resources.ResourceProvider
import monitor.usecase.UpdateSyncLowestVisibleDateUseCase

/**
 * Every constructor parameter is injected and forwarded unchanged to the base class under an
 * argument of the same name. timeperiod is the only value fixed here rather than injected. A new
 * base-class dependency therefore has to be added in two places here: the parameter list and the
 * forwarded argument list. It must also be added the same way in MonitorYearViewModel, so that
 * both periods stay built alike.
 */
class MonitorWeekViewModel @Inject constructor(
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
    getElectricityTariffSettingsUseCase: GetElectricityTariffSettingsUseCase,
    getElectricityTariffTypeUseCase: GetElectricityTariffTypeUseCase,
    electricityTariffUpdateNotifier: ElectricityTariffUpdateNotifier,
    authHandler: LoginManager,

    ) : MonitorSwipeableChartBaseViewModel(
    eventProvider = eventProvider,
    resProvider = resProvider,
    getSystemPeriodStartDateUseCase = getSystemPeriodStartDateUseCase,
    monitorHelper = monitorHelper,
    getSystemUseCase = getSystemUseCase,
    observeSystemUseCase = observeSystemUseCase,
    fetchMeasurementsUseCase = fetchMeasurementsUseCase,
    dateTimeFormatter = dateTimeFormatter,
    getTimezoneUseCase = getTimezoneUseCase,
    observeMeasurementsUseCase = observeMeasurementsUseCase,
    monitorChartDataFactory = monitorChartDataFactory,
    updateSyncLowestVisibleDateUseCase = updateSyncLowestVisibleDateUseCase,
    getElectricityTariffSettingsUseCase = getElectricityTariffSettingsUseCase,
    getElectricityTariffTypeUseCase = getElectricityTariffTypeUseCase,
    electricityTariffUpdateNotifier = electricityTariffUpdateNotifier,
    timeperiod = Timeperiod.WEEK,
    authHandler = authHandler
)
