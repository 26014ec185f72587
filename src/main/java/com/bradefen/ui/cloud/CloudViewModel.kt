/*
 * Loads cloud measurements for a time range and passes them to three child states: a summary item,
 * a legend and a chart. The chart state owns the range controller, whose start, end and period are
 * read at creation and on reload; the chart is also given loadData and handleEvent as callbacks.
 * Each load replaces the previous job. Its result either binds the measurements and clears
 * loading, or sets the error flag and hands the error to the shared LoadingStateDelegate.
 */
package com.bradefen.ui.cloud

import android.graphics.drawable.Drawable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope
import app.base.EventProvider
import app.binding.adapters.DateTimeFormatter2
import app.binding.adapters.Result
import app.nortato.GetCloudDataUseCase
import app.energy.EnergyLabelFormatter
import app.init.GetTimezoneUseCase
import resources.ResourceProvider
import app.result.ApiErrorBase
import app.settings.LegendSelectionWriter
import app.settings.LegendVisibilityReader
import app.ui.state.ErrorStateHandler
import app.ui.state.LoadingStateDelegate
import cloud.CloudMeasurements
import com.bradefen.ui.cloud.items.chart.CloudChartItemViewModel
import com.bradefen.utils.Timeperiod
import de.ka.jamit.arch.base.BaseViewModel
import events.Event
import java.time.Instant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import measurement.CloudMeasurementsItem
import measurement.MeasurementViewModel

class CloudViewModel(
    eventProvider: EventProvider,
    private val resProvider: ResourceProvider,
    private val dateTimeFormatter: DateTimeFormatter2,
    measurementFormatter: EnergyLabelFormatter,
    getTimezoneUseCase: GetTimezoneUseCase,
    val getCloudDataUseCase: GetCloudDataUseCase,
    setLegendSelectionUseCase: LegendSelectionWriter,
    isLegendSelectedUseCase: LegendVisibilityReader
) : BaseViewModel(eventProvider), ErrorStateHandler {

    // ---------------------------------
    // Fields
    // ---------------------------------
    private val commonState = LoadingStateDelegate(resProvider)
    /**
     * Current load coroutine, kept only so that the next loadData call can cancel it.
     */
    private var loadJob: Job? = null
    val loadingFlag = ObservableBoolean(false)
    val errorFlag = ObservableBoolean(false)
    val measurementState = CloudMeasurementsItem(measurementFormatter)
    val legendState = MeasurementViewModel(resProvider, measurementFormatter, this)
    /**
     * Declared after loadJob and commonState, so both are already initialised if building the
     * chart state triggers loadData.
     */
    val chartState = CloudChartItemViewModel(this, resProvider, dateTimeFormatter, measurementFormatter, getTimezoneUseCase, setLegendSelectionUseCase, isLegendSelectedUseCase, this::loadData, this::handleEvent)

    // ---------------------------------
    // Overrides
    // ---------------------------------
    override val backgroundDrawable: ObservableField<Drawable>
        get() = commonState.backgroundDrawable
    override val errorMessage: ObservableField<String>
        get() = commonState.errorMessage
    override val icon: ObservableField<Drawable>
        get() = commonState.icon
    override val progressVisible: ObservableBoolean
        get() = commonState.progressVisible
    override val isRetryButtonVisible: Boolean
        get() = commonState.isRetryButtonVisible

    val loadingProgress: ObservableInt
        get() = commonState.loadingProgress
    val loading: ObservableBoolean
        get() = commonState.loading

    init {
        // The first load uses whatever range the controller starts with.
        with(chartState.rangeController) {
            loadData(startDate, endDate, timeperiod)
        }
    }

    // ---------------------------------
    // Methods
    // ---------------------------------
    private fun loadData(start: Instant, end: Instant, timeperiod: Timeperiod) {
        // Every call starts its own coroutine and cancels the previous one, so only the latest
        // result is applied. Dispatched, not immediate: the chart state's range
        // controller calls this while chartState is still being built.
        loadJob?.cancel()
        loadJob = viewModelScope.launch(Dispatchers.Main) {
            val data = getCloudDataUseCase(start.epochSecond, end.epochSecond, timeperiod)
            // Skips the result if a newer loadData call cancelled this job while the use case was
            // running.
            if (!isActive) return@launch
            when (data) {
                is Result.Success -> showMeasurements(data.data)

                is Result.Error -> showError(data.error)
            }
        }
    }

    private fun showError(error: ApiErrorBase) {
        // Inside with, set targets loadingFlag while loading still resolves to the delegate's
        // flag, so both loading indicators are cleared.
        with(loadingFlag) {
            set(false)
            loading.set(false)
        }

        // errorFlag stays true until reload clears it, because showMeasurements never resets it.
        errorFlag.set(true)

        handleCommonError(error, this::handleEvent)
    }

    /**
     * The measurements are passed unchanged to all three states.
     */
    private fun showMeasurements(cloudMeasurements: CloudMeasurements) {
        measurementState.bindCloudMeasurements(cloudMeasurements)
        legendState.bindCloudMeasurements(cloudMeasurements)
        with(chartState) {
            setCloudMeasurements(cloudMeasurements)
        }

        // Both loading indicators are cleared only after all three states are bound.
        loading.set(false)
        loadingFlag.set(false)
    }

    fun reload() {
        // Shows loading and hides the error before the controller's current range is requested
        // again.
        loadingFlag.set(true)
        errorFlag.set(false)
        with(chartState.rangeController) {
            loadData(startDate, endDate, timeperiod)
        }
    }

    // ---------------------------------
    // Error Handling
    // ---------------------------------
    override fun showGeneralOrNoInternetError(error: Throwable, eventHandler: (Event) -> Unit, showUI: Boolean, showErrorSnackbar: Boolean, errorMessageRes: Int?) {
        // Each ErrorStateHandler member delegates to commonState, which owns the error, icon and
        // progress fields exposed above.
        commonState.showGeneralOrNoInternetError(error, eventHandler, showUI, showErrorSnackbar, errorMessageRes)
    }

    override fun handleCommonError(error: ApiErrorBase, eventHandler: (Event) -> Unit, showUI: Boolean, showErrorSnackbar: Boolean, errorMessageRes: Int?) {
        commonState.handleCommonError(error, eventHandler, showUI, showErrorSnackbar, errorMessageRes)
    }

    override fun retry() {
        commonState.retry()
    }
}
