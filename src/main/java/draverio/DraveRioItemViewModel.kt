/*
 * Drives a savings card of three SavingsItemViewModel rows: electricity savings, CO2 savings and
 * trees planted. Each Savings emitted by MonitorCalculator flows through update into those rows.
 * Tariff lookups run as coroutines in the parent view model's scope, and navigation events are
 * posted on that parent.
 */
package draverio

import androidx.lifecycle.viewModelScope
import app.adapters.ObservableListAdapter
import app.adapters.SpacingItemDecoration
import app.base.BaseBindingViewModel
import app.electricity.tariff.PriceType
import app.energy.ValueLimiter
import app.energy.formatWithCurrency
import app.energy.subscribeObservable
import app.format.NumberFormats
import app.login.LoginManager
import resources.ResourceProvider
import app.tariff.usecase.GetElectricityTariffSettingsUseCase
import app.tariff.usecase.GetElectricityTariffTypeUseCase
import app.tariff.usecase.TariffType
import com.bradefen.R
import com.bradefen.ui.electricityTariffSettings.ElectricityTariffSettingsViewModel
import com.bradefen.ui.main.MainActivity
import de.ka.jamit.arch.base.BaseViewModel
import energy.stats.Savings
import events.NavigationEvent
import kotlinx.coroutines.launch
import monitor.cards.MonitorCalculator

class DraveRioItemViewModel(
    private val resProvider: ResourceProvider,
    private val monitorCalculator: MonitorCalculator,
    val getElectricityTariffSettingsUseCase: GetElectricityTariffSettingsUseCase,
    val getElectricityTariffTypeUseCase: GetElectricityTariffTypeUseCase,
    private val authHandler: LoginManager,
    val parent: BaseViewModel,
) : BaseBindingViewModel(R.layout.layout_monitor_card_savings) {

    /**
     * Posted on the parent when the tariff type needs no further setup before showing savings.
     */
    object DefaultEvent : NavigationEvent()

    private val savingsItem =
        SavingsItemViewModel(
            R.drawable.ic_energy,
            R.string.electricity_savings_amount_title,
        )
    private val amountItem =
        SavingsItemViewModel(
            R.drawable.ic_cloud,
            R.string.monitor_overview_values_co2_savings,
        )
    private val actionItem =
        SavingsItemViewModel(
            R.drawable.ic_tree,
            R.string.monitor_overview_values_trees_planted_text,
        )

    val headerItem =
        SpacingItemDecoration(resProvider.getDimension(R.dimen.default_margin))

    /**
     * Starts as electricity, CO2, trees; the electricity row sits at index 0, which
     * hideOrShowSavedElectricityItem depends on.
     */
    var itemList =
        ObservableListAdapter<SavingsItemViewModel>().apply {
            replaceItems(listOf(savingsItem, amountItem, actionItem))
        }
        private set

    init {
        // A fresh CompositeDisposable replaces any existing one, and the Savings subscription is
        // held in it.
        disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()
        disposables?.add(
            monitorCalculator.getSavingsResultSubject()
                .subscribeObservable(onNext = ::update),
        )
    }

    private fun chooseAndShowSavingsInformation() {
        parent.viewModelScope.launch {
            // Only the tariff type decides the event: the fixed variants, an unset contract type
            // and dynamic mode go to DefaultEvent, an unset tariff mode opens price settings, an
            // unset payment type opens tariff selection, and Unknown posts nothing.
            val tariffType = getElectricityTariffTypeUseCase.invoke()
            when (tariffType) {
                TariffType.ContractType.Fixed,
                TariffType.PaymentType.Fixed,
                TariffType.TariffMode.Fixed,
                TariffType.ContractType.NotSet,
                TariffType.TariffMode.Dynamic,
                -> parent.postEvent(DefaultEvent)

                TariffType.TariffMode.NotSet -> parent.postEvent(
                    ElectricityTariffSettingsViewModel.ShowPriceSettingsEvent,
                )

                TariffType.PaymentType.NotSet -> parent.postEvent(
                    ElectricityTariffSettingsViewModel.NavigateToTariffSelectionEvent,
                )

                TariffType.Unknown -> {}
            }
        }
    }

    private fun update(savings: Savings) {
        updateSavedElectricity(savings)

        // Singular strings are chosen only for exactly one tree; for example trees = 1 gives
        // tree_planted, while 0 or 3 give trees_planted.
        val treeReportPlantedRes =
            if (savings.trees == 1) {
                R.string.monitor_overview_values_tree_planted
            } else {
                R.string.monitor_overview_values_trees_planted
            }
        val treeTextRes =
            if (savings.trees == 1) {
                R.string.monitor_overview_values_tree_planted_text
            } else {
                R.string.monitor_overview_values_trees_planted_text
            }
        actionItem.updateValue(savings.trees, resProvider.getString(treeReportPlantedRes), treeTextRes)
        // CO2 savings are sanitized, formatted and suffixed with the kg unit string.
        val savingsValue =
            NumberFormats.getFormat(2).format(ValueLimiter.sanitize(savings.co2SSavings))
        amountItem.setValue("$savingsValue ${resProvider.getString(R.string.monitor_overview_values_kg)}")
    }

    /**
     * Runs asynchronously, so the electricity row may update after the CO2 and tree rows set in
     * update.
     */
    private fun updateSavedElectricity(savings: Savings) {
        parent.viewModelScope.launch {
            // Any ContractType or PaymentType, and TariffMode.Fixed, show the value; dynamic or
            // unset tariff mode and Unknown clear it.
            val showSavedElectricity =
                when (val tariffType = getElectricityTariffTypeUseCase.invoke()) {
                    is TariffType.TariffMode.Fixed -> true
                    is TariffType.ContractType -> true
                    is TariffType.PaymentType -> true
                    else -> false
                }
            when (showSavedElectricity) {
                // When electricitySavings is null, the row keeps whatever value it showed before.
                true -> savings.electricitySavings?.let {
                    val savingsValue =
                        NumberFormats
                            .getFormat(2)
                            .format(ValueLimiter.sanitize(it.toDouble()))
                    savingsItem.setValue(savingsValue.formatWithCurrency(savings.currency))
                }

                false -> savingsItem.setValue(null)
            }
        }
    }

    /**
     * Shows the electricity row only when the price type is not DYNAMIC and a feed-in tariff
     * exists; a null priceSettings counts as not dynamic. A failed settings lookup leaves the list
     * unchanged.
     */
    fun hideOrShowSavedElectricityItem() {
        parent.viewModelScope.launch {
            val tariffSettingsResult = getElectricityTariffSettingsUseCase()
            if (tariffSettingsResult is GetElectricityTariffSettingsUseCase.Result.Success) {
                val electricityTariffSettings = tariffSettingsResult.electricityTariffSettings
                val showSavedElectricity =
                    electricityTariffSettings.priceSettings?.type != PriceType.DYNAMIC
                val showFeedinTariff = electricityTariffSettings.feedInTariff != null
                // The hasItem check keeps the row from being inserted twice or removed when
                // absent.
                val hasItem = itemList.itemList.contains(savingsItem)
                if (showSavedElectricity && showFeedinTariff && !hasItem) {
                    itemList.insert(savingsItem, 0)
                } else if ((!showSavedElectricity || !showFeedinTariff) && hasItem) {
                    // Removing index 0 assumes the electricity row is first, as insert and the
                    // initial list keep it.
                    itemList.removeAt(0)
                }
            }
        }
    }

    fun onSavingsClicked() {
        // If login is required, the options sheet is shown instead and no tariff lookup happens.
        if (authHandler.isLoginRequired(false)) {
            parent.postEvent(MainActivity.ShowOptionsSheetEvent)
            return
        }
        chooseAndShowSavingsInformation()
    }
}
