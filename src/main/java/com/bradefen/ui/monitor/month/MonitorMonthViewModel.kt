/*
 * Supplies the monthly variant of the swipeable monitor chart view model and adds no state or
 * methods of its own. Loading and chart building come from MonitorSwipeableChartBaseViewModel,
 * with the period fixed to Timeperiod.MONTH. Unlike the hourly view model, it takes no
 * SyncMeasurementsUseCase, and the swipeable base constructor is called without one.
 */
package com.bradefen.ui.monitor.month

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
import app.tariff.ElectricityTariffUpdateNotifier
import app.tariff.usecase.GetElectricityTariffSettingsUseCase
import app.tariff.usecase.GetElectricityTariffTypeUseCase
import com.bradefen.ui.monitor.chart.combinedChart.MonitorChartDataBuilder
import com.bradefen.utils.Timeperiod
import javax.inject.Inject
import resources.ResourceProvider
import monitor.usecase.UpdateSyncLowestVisibleDateUseCase
import app.monitor.swipeable.MonitorSwipeableChartBaseViewModel

/**
 * Dependencies are passed on by position in the base constructor's order, which differs from the
 * order here because getSystemPeriodStartDateUseCase precedes monitorHelper. A new dependency has
 * to be placed to match the base signature, and the period argument stays second to last, before
 * authHandler.
 */
class MonitorMonthViewModel @Inject constructor(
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

	): MonitorSwipeableChartBaseViewModel(
	eventProvider,
	resProvider,
	getSystemPeriodStartDateUseCase,
	monitorHelper,
	getSystemUseCase,
	observeSystemUseCase,
	dateTimeFormatter,
	getTimezoneUseCase,
	observeMeasurementsUseCase,
	fetchMeasurementsUseCase,
	monitorChartDataFactory,
	updateSyncLowestVisibleDateUseCase,
	getElectricityTariffSettingsUseCase,
	getElectricityTariffTypeUseCase,
	electricityTariffUpdateNotifier,
	Timeperiod.MONTH,
	authHandler
)
