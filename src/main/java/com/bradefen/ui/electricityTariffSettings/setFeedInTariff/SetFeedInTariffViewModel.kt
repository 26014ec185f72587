/*
 * Holds the state of the feed-in tariff form. It loads the current tariff into the input and
 * checks every edit to set the save button and the error flag. It saves the parsed value through
 * SetFeedInTariffUseCase. Because the load in init fills both the input and lastValidValue, saving
 * stays off until the user types a different number that parses. While a save runs, the button is
 * off. On success it posts a snackbar and closes; on failure it turns the button back on and posts
 * an error snackbar.
 */
package com.bradefen.ui.electricityTariffSettings.setFeedInTariff

import snackbar.ShowErrorSnackbarEvent
import snackbar.ShowSnackbarEvent
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import app.base.EventProvider
import app.energy.formatDecimal
import app.energy.localizeDecimalSeparator
import app.tariff.usecase.GetElectricityTariffSettingsUseCase
import app.tariff.usecase.SetFeedInTariffUseCase
import com.bradefen.R
import com.bradefen.ui.popupcontent.CustomSnackbar
import de.ka.jamit.arch.base.BaseViewModel
import resources.ResourceProvider
import kotlinx.coroutines.launch

class SetFeedInTariffViewModel(
    eventProvider: EventProvider,
    getElectricityTariffSettingsUseCase: GetElectricityTariffSettingsUseCase,
    resourcesProvider: ResourceProvider,
    val setFeedInTariffUseCase: SetFeedInTariffUseCase
) : BaseViewModel(eventProvider) {
    /**
     * This is the raw text. A comma is allowed as the decimal separator and is changed to a dot
     * before parsing.
     */
    val feedInTariffInput = ObservableField("")
    val saveEnabled = ObservableBoolean(false)
    val inputInvalid = ObservableBoolean(false)
    val decimalPlaces = 2
    val tariffHint = ObservableField(resourcesProvider.getString(R.string.energy_prices_value_kw, 2))

    /**
     * Holds the formatted tariff from the last load, so an unchanged input does not turn on
     * saving. It stays empty if the load fails or the tariff is null.
     */
    private var lastValidValue: String = ""

    init {
        // This runs on every change to the input, including the set made by the load coroutine
        // below.
        feedInTariffInput.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                val inputText = feedInTariffInput.get()
                val invalidNumberFlag = isInvalidNumber(inputText)
                // Empty input gives save off and no error flag. The input "abc" gives save off and
                // the error flag on. A number that parses turns save on only if it differs from
                // lastValidValue once its separator is localized.
                saveEnabled.set(!inputText.isNullOrEmpty() && lastValidValue != inputText.localizeDecimalSeparator() && !invalidNumberFlag)
                inputInvalid.set(invalidNumberFlag)
            }
        })

        viewModelScope.launch {
            val result = getElectricityTariffSettingsUseCase()
            when (result) {
                is GetElectricityTariffSettingsUseCase.Result.Success -> {
                    // A null feedInTariff, or an Error result, leaves the input empty and saving
                    // off, and shows no message.
                    result.electricityTariffSettings.feedInTariff?.toDouble()?.let {
                        // This is assigned before the input is set, so the change callback
                        // compares against the loaded value.
                        lastValidValue = it.formatDecimal()
                        feedInTariffInput.set(it.formatDecimal())
                    }
                }
                is GetElectricityTariffSettingsUseCase.Result.Error -> {}
            }
        }
    }

    /**
     * Returns true only for text that is not empty and does not parse after commas become dots.
     * For example, "1,5" becomes "1.5", which is valid, while "1,5,0" becomes "1.5.0", which is
     * invalid.
     */
    private fun isInvalidNumber(input: String?): Boolean {
        return if (input.isNullOrEmpty()) {
            false // Empty input is not flagged as invalid
        } else try {
            input.replace(",", ".").toDouble()
            false // Input is valid if it can be converted to a double
        } catch (e: NumberFormatException) {
            true // Input is invalid if it cannot be converted to a double
        }
    }

    fun close() {
        postEvent(BaseViewModel.EmptyEvent)
    }

    fun saveFeedInTariff() {
        viewModelScope.launch {
            // Turned off before the suspend call, so the button stays off while the request runs.
            saveEnabled.set(false)
            // This relies on being called only while saveEnabled is true, which the change
            // callback allows only for non-empty text that parses.
            val newValue = feedInTariffInput.get()!!.replace(",", ".").toDouble()
            when (val result = setFeedInTariffUseCase(newValue)) {
                is SetFeedInTariffUseCase.Result.Success -> {
                    postEvent(ShowSnackbarEvent(CustomSnackbar.SnackbarConfig(CustomSnackbar.SnackbarType.SUCCESS, R.string.energy_prices_changes_applied)))
                    close()
                }
                is SetFeedInTariffUseCase.Result.Failed -> {
                    // Turned back on so the same value can be sent again after a failure.
                    saveEnabled.set(true)
                    postEvent(ShowErrorSnackbarEvent(
                        CustomSnackbar.SnackbarConfig(
                            CustomSnackbar.SnackbarType.ERROR,
                            R.string.general_error_please_try_later
                        )
                    ))
                }
            }
        }
    }

    private companion object
}
