/*
 * Drives the meter readings screen: it loads readings from the repository as soon as it is built,
 * turns them into group item view models and later saves the entered values back. Visibility flags
 * switch between the loading, error and content views as each request goes on. Saving takes two
 * steps. When the server reports meter errors, forceSave is set, the errors appear on the matching
 * readings and SaveLabelObserver changes the button label. The next save then sends the force
 * flag. Any edited reading clears forceSave and checks again whether saving is allowed.
 */
package com.bradefen.ui.meterReadings

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.adapters.ObservableListAdapter
import app.base.EventProvider
import app.energy.subscribeMaybe
import app.ui.state.ErrorStateHandler
import app.ui.state.LoadingStateDelegate
import com.bradefen.R
import com.bradefen.data.api.meterReadings.MeterError
import com.bradefen.data.api.meterReadings.MeterReadingsData
import com.bradefen.data.api.meterReadings.MeterReadingsRepository
import com.bradefen.data.api.meterReadings.MeterWithErrors
import com.bradefen.data.api.meterReadings.SaveResponse
import com.bradefen.ui.commonDialogs.bottomSheet.BottomSheetDialogConfig
import com.bradefen.ui.commonDialogs.bottomSheet.ButtonConfiguration
import com.bradefen.ui.main.MainActivity
import com.bradefen.ui.popupcontent.CustomSnackbar
import de.ka.jamit.arch.base.BaseViewModel
import resources.ResourceProvider
import snackbar.ShowSnackbarEvent
import events.NavigationEvent

class MeterReadingsViewModel(
    eventProvider: EventProvider,
    val resources: ResourceProvider,
    private val repository: MeterReadingsRepository
) : BaseViewModel(eventProvider), ErrorStateHandler by LoadingStateDelegate(resources) {

    val saveEnabled = ObservableBoolean(false)
    val saveButtonText =
        ObservableField<String>(resources.getString(R.string.meter_reads_save_button_text))
    /**
     * Set once a save returned meter errors, and sent with the next save. The observer is added
     * inside apply, so the initial false value fires no callback and the label keeps the default
     * text set above.
     */
    private val forceSave = ObservableBoolean(false).apply {
        addOnPropertyChangedCallback(SaveLabelObserver(this, this@MeterReadingsViewModel))
    }

    val groupItems = ObservableListAdapter<MeterGroupItemViewModel>()

    /**
     * Taken from the loaded data and sent back in every save request and date picker event; it
     * stays 0 until a load succeeds.
     */
    private var retroactiveDays: Int = 0

    val errorVisible = ObservableBoolean(false)
    val loadingVisible = ObservableBoolean(false)
    val contentVisible = ObservableBoolean(false)

    /**
     * Loading starts at construction, so callers need not trigger it.
     */
    init {
        progressVisible.notifyChange()
        loadMeterReadings()
    }

    /**
     * Try to load meter reading data from server. If the request fails, show error screen, otherwise fill in the
     * data.
     */
    private fun loadMeterReadings() {
        // On error the content is hidden and the error view shown, while HandleEventAdapter lets
        // the error handling emit events through this view model. On success replaceItems swaps
        // the whole list, so a retry does not append duplicates.
        disposables.add(repository.getMeterReadings().subscribeMaybe(
            onError = {
                progressVisible.set(false)
                loadingVisible.set(false)
                contentVisible.set(false)
                errorVisible.set(true)
                showGeneralOrNoInternetError(it, HandleEventAdapter(this))
            },
            onSuccess = {
                retroactiveDays = it.retroactiveDays
                val groupItems = MeterReadingsHelper.createGroupItemParentItemViewModels(resources, it.readings, this)
                this.groupItems.replaceItems(groupItems)
                progressVisible.set(false)
                loadingVisible.set(false)
                contentVisible.set(true)
            }
        ))
    }

    /**
     * Empties the date and both values on every item after a successful save; error texts are left
     * to clearErrors.
     */
    fun clearReadingValues() {
        groupItems.items.forEach {
            it.date.set("")
            it.firstReading.value.set("")
            it.secondReading.value.set("")
        }
    }

    /**
     * For the three listed codes the server's details text is shown with its " 23:59:59" time
     * suffix removed. Any other code resets forceSave as a side effect, so applyServerErrors then
     * disables the save button.
     */
    fun getErrorMessage(error: MeterError): String {
        return when (error.code) {
            "fehlgeschlagen", "exists_previous_reading_with_higher_value", "reading_usage_sum_is_not_plausible" -> error.details
                .replace(" 23:59:59", "")
            else ->
                Unit.also {
                    forceSave.set(false)
                }.let {
                    resources.getString(R.string.meter_reads_general_error)
                }
        }
    }

    /**
     * Old errors are cleared first. On the first response with errors forceSave is still false: it
     * is set before applyServerErrors, so getErrorMessage can reset it, and the entered values
     * stay. A later response reaches the success path, with or without errors, once forceSave is
     * already true.
     */
    fun handleSaveResponse(response: SaveResponse) {
        clearErrors()
        if (response.metersWithErrors.isNotEmpty()) {
            if (!forceSave.get()) {
                forceSave.set(true)
                applyServerErrors(response.metersWithErrors)
                return
            }
        }
        forceSave.set(false)
        clearReadingValues()
        handleEvent(
            ShowSnackbarEvent(
                CustomSnackbar.SnackbarConfig(CustomSnackbar.SnackbarType.SUCCESS, R.string.saved_successfully)
            )
        )
    }

    /**
     * Check if at least one editable group item with a date holds a complete reading that can be saved.
     *
     * @return true if such a group item exists, false otherwise
     */
    fun areAllReadingsFilled(): Boolean {
        // The first editable, dated item that has a filled reading decides the result, and later
        // items are not checked. For example, if the first reading is filled and dated but the
        // visible second reading is empty, the result is false. Items with neither reading filled
        // are skipped.
        groupItems.items.forEach {
            if (!it.editable.get() || it.date.get().isNullOrEmpty())
                return@forEach
            if (it.firstReading.visible.get() && !it.firstReading.value.get().isNullOrEmpty() &&
                !it.firstReading.date.get().isNullOrEmpty()
            ) {
                // if second meter reading visible but not filled
                if (it.secondReading.visible.get() && it.secondReading.value.get().isNullOrEmpty())
                    return false
                return true
            }
            if (it.secondReading.visible.get() && !it.secondReading.value.get().isNullOrEmpty()) {
                // if first meter reading visible but not filled
                return !(it.firstReading.visible.get() && it.firstReading.value.get().isNullOrEmpty())
            }
        }
        return false
    }

    /**
     * Handle navigation arguments if the view model was requested via navigation.
     *
     * @param args meter reading screen arguments
     */
    fun handleArguments(args: MeterReadingsFragmentArgs) {
        if (args.showInfo)
            showInfoDialog()
    }

    /**
     * Build a save request object with the current data from the view model.
     *
     * @return the request holding all entered readings
     */
    fun buildSaveRequest(): MeterReadingsData {
        // Only items whose first reading is visible and filled are sent, and a null from
        // toReadingItem drops that item.
        val data = arrayListOf<MeterReadingItem>()
        groupItems.items.forEach {
            if (it.firstReading.visible.get() && !it.firstReading.value.get().isNullOrEmpty()) {
                val datum = it.toReadingItem()
                if (datum != null)
                    data.add(datum)
            }
        }
        return MeterReadingsData(data, retroactiveDays)
    }

    /**
     * Hide error screen, display loading and load meter readings again.
     */
    fun retryLoad() {
        // The loading view is shown while the request from loadMeterReadings runs again.
        errorVisible.set(false)
        loadingVisible.set(true)
        loadMeterReadings()
    }

    /**
     * Called before each save response is handled, so no errors from an earlier response remain.
     */
    fun clearErrors() {
        groupItems.items.forEach {
            it.firstReading.error.set("")
            it.secondReading.error.set("")
        }
    }

    fun save() {
        val request = buildSaveRequest()
        // The button is disabled while the request is pending and enabled again only in the error
        // branch. On success it is set by handleSaveResponse or by later edits.
        saveEnabled.set(false)
        disposables.add(repository.saveMeterReadings(request, forceSave.get()).subscribeMaybe(
            onError = {
                contentVisible.set(true)
                saveEnabled.set(true)
                handleEvent(
                    ShowSnackbarEvent(
                        CustomSnackbar.SnackbarConfig(CustomSnackbar.SnackbarType.ERROR, R.string.error_occured)
                    )
                )
            },
            onLoading = {
                progressVisible.set(it)
                contentVisible.set(!it)
            },
            onSuccess = {
                handleSaveResponse(it)
            }
        ))
    }

    /**
     * An edited reading ends a pending forced save; the save button state is evaluated again.
     */
    fun onReadingChanged() {
        // An edit ends the forced state, so the next save is checked normally and the observer
        // restores the normal label.
        if (forceSave.get()) {
            forceSave.set(false)
        }
        saveEnabled.set(areAllReadingsFilled())
    }

    fun showDatePicker(groupItemViewModel: MeterGroupItemViewModel) {
        // Passes the item and the retroactiveDays value from the server on to whoever shows the
        // picker.
        handleEvent(ShowDatePickerDialog(groupItemViewModel, retroactiveDays))
    }

    fun showInfoDialog() {
        // The dialog shows only one visible button, the second being hidden.
        handleEvent(
            MainActivity.ShowBottomSheetEvent(
            BottomSheetDialogConfig(
                resources.getString(R.string.meter_readings_info_message_title),
                resources.getString(R.string.meter_readings_info_message_body),
                null,
                null,
                ButtonConfiguration(R.string.understood),
                ButtonConfiguration(isVisible = false)
            )
        ))
    }

    data class ShowDatePickerDialog(val groupItemViewModel: MeterGroupItemViewModel, val retroactiveDays: Int) :
        NavigationEvent()

    fun applyServerErrors(meterErrors: List<MeterWithErrors>) {
        /**
         * If two entries share a requestParam, the later one replaces the earlier.
         */
        val requestParamToErrors = hashMapOf<String, List<MeterError>>()
        meterErrors.forEach {
            requestParamToErrors[it.requestParam] = it.errors
        }
        groupItems.items.forEach {
            requestParamToErrors[it.requestParam]?.forEach { error ->
                val errorMessage = getErrorMessage(error)
                // readingId is compared as a string. Only visible readings can show an error, and
                // an error matching both readings appears on both.
                if (it.firstReading.visible.get() && it.firstReading.readingId.toString() == error.readingId) {
                    it.firstReading.showError(errorMessage)
                }
                if (it.secondReading.visible.get() && it.secondReading.readingId.toString() == error.readingId)
                    it.secondReading.showError(errorMessage)
            }
        }
        /**
         * Saving stays possible only if every error code was a known one, since any other code
         * cleared forceSave.
         */
        saveEnabled.set(forceSave.get())
    }
}
