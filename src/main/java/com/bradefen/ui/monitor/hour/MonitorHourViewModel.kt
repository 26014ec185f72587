/*
 * Supplies the hourly variant of the scrollable monitor chart view model and adds no state or
 * methods of its own. All loading, syncing and chart building comes from
 * MonitorScrollableChartBaseViewModel. The constructor takes the injected use cases and helpers
 * and forwards them unchanged, with the period fixed to Timeperiod.HOUR.
 */
package com.bradefen.ui.monitor.hour

import app.base.EventProvider
import app.binding.adapters.DateTimeFormatter2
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
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import resources.ResourceProvider
import monitor.usecase.UpdateSyncLowestVisibleDateUseCase
import ui.monitor.scrollablechart.MonitorScrollableChartBaseViewModel

/**
 * Arguments reach the base constructor by position, not by name, and in a different order from
 * this constructor's parameters; the period start date use case comes before monitorHelper there.
 * Adding or moving a dependency therefore means matching the base signature. Timeperiod.HOUR sits
 * second to last, just before authHandler.
 */
@HiltViewModel
class MonitorHourViewModel @Inject constructor(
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
	authHandler: LoginManager,
) : MonitorScrollableChartBaseViewModel(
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
	syncMeasurementsUseCase,
	getElectricityTariffSettingsUseCase,
	getElectricityTariffTypeUseCase,
	electricityTariffUpdateNotifier,
	Timeperiod.HOUR,
	authHandler
)
