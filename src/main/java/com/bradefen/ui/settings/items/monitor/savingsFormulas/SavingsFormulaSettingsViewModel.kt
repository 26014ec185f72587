/*
 * Edits the fixed electricity price and the feed-in tariff used by the savings formulas. On
 * creation it fetches the country code and sets the currency label from it. It then loads the
 * stored tariff settings, which fill both text fields and become the baseline for change
 * detection. Each change to either field goes through a property callback that recomputes
 * hasChanges against that baseline. Saving writes the feed-in tariff, then the fixed price, then
 * reloads the baseline and posts a success snackbar. Loading state, error state and the
 * ErrorStateHandler calls are forwarded to a LoadingStateDelegate.
 */
package com.bradefen.ui.settings.items.monitor.savingsFormulas

import android.content.Context.INPUT_METHOD_SERVICE
import android.text.InputType
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import app.base.EventProvider
import com.bradefen.R
import com.bradefen.ui.popupcontent.CustomSnackbar
import app.init.GetCountryCodeUseCase
import de.ka.jamit.arch.base.BaseViewModel
import app.electricity.tariff.ElectricityTariffSettings
import events.Event
import events.NavigationEvent
import kotlinx.coroutines.launch
import resources.ResourceProvider
import app.result.ApiErrorBase
import snackbar.ShowSnackbarEvent
import app.ui.state.ErrorStateHandler
import app.ui.state.LoadingStateDelegate
import app.system.CountryCode
import app.tariff.usecase.GetElectricityTariffSettingsUseCase
import app.tariff.usecase.SetElectricityFixedPriceUseCase
import app.tariff.usecase.SetFeedInTariffUseCase

class SavingsFormulaSettingsViewModel(
    eventProvider: EventProvider,
    private val resProvider: ResourceProvider,
    val setFeedInTariffUseCase: SetFeedInTariffUseCase,
    val setElectricityFixedPriceUseCase: SetElectricityFixedPriceUseCase,
    val getElectricityTariffSettingsUseCase: GetElectricityTariffSettingsUseCase,
    getCountryCodeUseCase: GetCountryCodeUseCase
) : BaseViewModel(eventProvider), ErrorStateHandler {

    /**
     * Owns the loading and error state that the overridden properties and handler methods below
     * read from or forward to.
     */
    private val loadingStateDelegate = LoadingStateDelegate(resProvider)

    private var countryCode: CountryCode = CountryCode.UNKNOWN
    /**
     * Last loaded settings; null until a load succeeds, and while it is null isPriceChanged
     * reports any parsable input as a change.
     */
    private var electricityTariffSettings: ElectricityTariffSettings? = null

    override val backgroundDrawable get() = loadingStateDelegate.backgroundDrawable
    override val errorMessage get() = loadingStateDelegate.errorMessage
    override val icon get() = loadingStateDelegate.icon
    override val progressVisible get() = loadingStateDelegate.progressVisible
    val loadingProgress get() = loadingStateDelegate.loadingProgress
    val loading get() = loadingStateDelegate.loading
    override val isRetryButtonVisible get() = loadingStateDelegate.isRetryButtonVisible

    /**
     * Returns without doing anything if the view's context does not supply an InputMethodManager.
     */
    private fun hideKeyboard(view: View) {
        val imm: InputMethodManager =
            (view.context.getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager) ?: return
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun getDecimalPlaces(): Int {
        return 4
    }

    /**
     * Combines the number class with the decimal flag by bitwise or, so the keyboard accepts
     * digits and a decimal point.
     */
    fun getInputType(): Int {
        val mInputTypeFlags = InputType.TYPE_CLASS_NUMBER
        val mInputTypeVariation = InputType.TYPE_NUMBER_FLAG_DECIMAL
        return mInputTypeFlags or mInputTypeVariation
    }

    object NavigateBackEvent : NavigationEvent()

    companion object {
        const val MAX_LENGTH = 8
    }

    /**
     * The callback is attached at construction, so every set, whether from typing or from loading,
     * reruns the save state check.
     */
    val electricityPriceText = ObservableField<String>("")
        .also { it.addOnPropertyChangedCallback(ElectricityPriceCallback(it, this)) }

    val feedInPriceText = ObservableField<String>("")
        .also { it.addOnPropertyChangedCallback(FeedInPriceCallback(it, this)) }

    val hasChanges = ObservableBoolean(false)

    val currencyText = ObservableField<String>("")

    init {
        viewModelScope.launch {
            val countryCode = getCountryCodeUseCase()
            loadSavingsFormulasCustomValues(countryCode)
        }
    }

    private fun loadSavingsFormulasCustomValues(countryCode: CountryCode) {
        // Maps the helper's currency to a localized label: DE, IT and UNKNOWN give the euro
        // string, and AU gives the dollar string.
        SavingsFormulaHelper.currency(countryCode).let { currency ->
            val currencyString = when (currency) {
                SavingsFormulaHelper.Currency.DOLLAR -> resProvider.getString(R.string.currency_dollar)
                SavingsFormulaHelper.Currency.EURO -> resProvider.getString(R.string.currency_euro)
            }
            currencyText.set(currencyString)
        }
        viewModelScope.launch {
            val priceData = getElectricityTariffSettingsUseCase(false)
            // Only a Success result fills the fields and sets the baseline; any other result
            // leaves the fields as they were.
            if (priceData is GetElectricityTariffSettingsUseCase.Result.Success) {
                electricityTariffSettings = priceData.electricityTariffSettings
                electricityPriceText.set(priceData.electricityTariffSettings.priceSettings?.fixedPrice?.toString())
                feedInPriceText.set(priceData.electricityTariffSettings.feedInTariff.toString())
            } else if (priceData is GetElectricityTariffSettingsUseCase.Result.Error) {

            }
            // Cleared after either outcome, so the progress state also ends when the result is not
            // Success.
            loading.set(false)
        }
    }

    private fun updateSaveEnabled() {
        // Save is enabled only when both fields are non-empty and at least one value differs from
        // the baseline.
        hasChanges.set(electricityPriceText.get()!!.isNotEmpty() && feedInPriceText.get()!!.isNotEmpty() && isPriceChanged())
    }

    private fun isPriceChanged(): Boolean {
        // A parse failure returns false. The comparison uses parsed Doubles, so with a stored
        // fixed price of 0.3 the text 0.30 parses to 0.3 and counts as unchanged, while 0.31
        // counts as changed.
        return try {
            val currentElectricityPrice = electricityPriceText.get()!!.toDouble()
            val currentFeedInPrice = feedInPriceText.get()!!.toDouble()
            electricityTariffSettings?.priceSettings?.fixedPrice != currentElectricityPrice
                    || electricityTariffSettings?.feedInTariff != currentFeedInPrice
        } catch (e: Exception) {
            false
        }
    }
    fun saveSavingsFormulasCustomValues(view: View) {
        viewModelScope.launch {
            hideKeyboard(view)
            val newFeedInPrice = feedInPriceText.get()!!.toDouble()
            setFeedInTariffUseCase(newFeedInPrice)
            val newElectricityPrice = electricityPriceText.get()!!.toDouble()
            setElectricityFixedPriceUseCase(newElectricityPrice)
            // electricityTariffSettings is reloaded here, so the next edit is compared against
            // the stored values.
            (getElectricityTariffSettingsUseCase(false) as? GetElectricityTariffSettingsUseCase.Result.Success)?.let {
                electricityTariffSettings = it.electricityTariffSettings
            }
            // Cleared after the reload whether or not the reload succeeded, so the save state
            // stays off until the next edit.
            hasChanges.set(false)
            postEvent(ShowSnackbarEvent(CustomSnackbar.SnackbarConfig(CustomSnackbar.SnackbarType.SUCCESS,
                stringRes = R.string.savings_formula_saved_message)))
        }
    }

    override fun showGeneralOrNoInternetError(
        error: Throwable,
        eventHandler: (Event) -> Unit,
        showUI: Boolean,
        showErrorSnackbar: Boolean,
        errorMessageRes: Int?
    ) {
        loadingStateDelegate.showGeneralOrNoInternetError(error, eventHandler, showUI, showErrorSnackbar, errorMessageRes)
    }

    override fun handleCommonError(
        error: ApiErrorBase,
        eventHandler: (Event) -> Unit,
        showUI: Boolean,
        showErrorSnackbar: Boolean,
        errorMessageRes: Int?
    ) {
        loadingStateDelegate.handleCommonError(error, eventHandler, showUI, showErrorSnackbar, errorMessageRes)

    }

    override fun retry() {
        loadingStateDelegate.retry()
    }

    /**
     * Observes the electricity price field and recomputes hasChanges on every property change; the
     * text it reads plays no part in the result.
     */
    private class ElectricityPriceCallback(
        private val text: ObservableField<String>,
        private val model: SavingsFormulaSettingsViewModel
    ) :
        Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(observable: Observable, propertyId: Int) {
            val inputText = text.get()
            model.updateSaveEnabled()
        }
    }

    private class FeedInPriceCallback(
        private val text: ObservableField<String>,
        private val model: SavingsFormulaSettingsViewModel
    ) :
        Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(observable: Observable, propertyId: Int) {
            val inputText = text.get()
            model.updateSaveEnabled()
        }
    }
}
