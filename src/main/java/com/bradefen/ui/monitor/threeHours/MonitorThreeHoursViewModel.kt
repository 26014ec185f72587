package com.bradefen.ui.monitor.threeHours

import app.binding.adapters.DateTimeFormatter2
import app.base.EventProvider
import app.monitor.chart.MonitorHelper
import com.bradefen.ui.monitor.chart.combinedChart.MonitorChartDataBuilder
import com.bradefen.utils.Timeperiod
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.login.LoginManager
import app.measurements.FetchAndStoreMeasurements
import app.measurements.ObserveMeasurementsUseCase
import app.measurements.SyncMeasurementsUseCase
import resources.ResourceProvider
import ui.monitor.scrollablechart.MonitorScrollableChartBaseViewModel
import app.init.GetSystemPeriodStartDateUseCase
import app.init.GetSystemUseCase
import app.init.GetTimezoneUseCase
import app.init.ObserveSystemsUseCase
import app.tariff.usecase.GetElectricityTariffSettingsUseCase
import app.tariff.usecase.GetElectricityTariffTypeUseCase
import app.tariff.ElectricityTariffUpdateNotifier
import monitor.usecase.UpdateSyncLowestVisibleDateUseCase

/**
 * ViewModel representing the 3-hour Monitor screen, using [Timeperiod.THREE_HOURS].
 *
 * It inherits from [MonitorScrollableChartBaseViewModel] and provides all the functionality and data required to
 * power the screen.
 */
@HiltViewModel
class MonitorThreeHoursViewModel @Inject constructor(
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
	syncMeasurementsUseCase: SyncMeasurementsUseCase,
	electricityTariffUpdateNotifier: ElectricityTariffUpdateNotifier,
	authHandler: LoginManager
) : MonitorScrollableChartBaseViewModel(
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
	timeperiod = Timeperiod.THREE_HOURS,
	authHandler = authHandler
)
