package com.bradefen.ui.dynamictariff.settings

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.base.EventProvider
import com.bradefen.R
import de.ka.jamit.arch.base.BaseViewModel
import app.electricity.PriceType
import app.energy.subscribeObservable
import app.energy.subscribeSingle
import events.NavigationEvent
import tariffs.forecast.ElectricityPriceSettingsProvider
import tariffs.forecast.PricePresentationSaver
import app.rx.extensions.plusAssign
import viewmodels.ToggleViewModel

class DynamicTariffsSettingsViewModel(
    eventProvider: EventProvider,
    observeElectricityPriceSettingsUseCase: ElectricityPriceSettingsProvider,
    setPreferredPricePresentationUseCase: PricePresentationSaver
) : BaseViewModel(eventProvider) {

    private companion object

    // Application
    private val priceSettingsStore = ToggleViewModel()

    /**
     * The selected mode, either [R.id.priceSettingsGross] or [R.id.priceSettingsNet].
     */
    val selectedModeId = ObservableInt(R.id.priceSettingsGross)

    /**
     * The formatted additional costs string.
     */
    val priceText = ObservableField("")

    /**
     * Whether custom electricity costs are set.
     */
    val showNetPrice = ObservableBoolean(false)

    //region Binding
    /**
     * The icon state of [priceSettingsStore].
     */
    val priceSettingsVisible: ObservableInt
        get() = priceSettingsStore.icon

    /**
     * The checked state of [priceSettingsStore].
     */
    val priceSettingsEnabled: ObservableBoolean
        get() = priceSettingsStore.checked
    //endregion

    //region Events
    /**
     * Triggered when price presentation settings should be present.
     */
    object OpenSettingsPageEvent : NavigationEvent() {
        /**
         * Any OpenSettingsPageEvent equals any other. hashCode is a constant, so it stays
         * consistent with that equals, and toString gives a fixed name.
         */
        override fun equals(other: Any?): Boolean = this === other || other is OpenSettingsPageEvent

        override fun hashCode(): Int = 1663863054

        override fun toString(): String = "OpenDynamicTariffSettingsPage"
    }

    /**
     * Triggered when dialog settings should be discarded.
     */
    fun navigateBack() = postEvent(BaseViewModel.EmptyEvent)

    /**
     * Triggered when price presentation settings should be present.
     */
    fun openSettingsPage() = postEvent(OpenSettingsPageEvent)
    //endregion

    //region Listeners
    /**
     * Triggered when price presentation settings for gross should be shown.
     */
    fun selectGross() = setPresentation(PriceType.GROSS)

    /**
     * Triggered when price presentation settings for net should be shown.
     */
    fun selectNet() = setPresentation(PriceType.NET)

    /**
     * Triggered when selected value should be confirmed and saved.
     */
    fun confirmPresentation() {
        // The dialog is closed only in onSuccess, so if saving does not succeed it stays open.
        disposables += setPricePresentationUseCase.savePricePresentation(currentPresentation()).subscribeSingle(
            onSuccess = { postEvent(BaseViewModel.EmptyEvent) }
        )
    }
    //endregion

    //region Helpers
    /**
     * Get the corresponding [PriceType] value.
     *
     * @return that [PriceType].
     */
    private fun currentPresentation() = when (selectedModeId.get()) {
        // Any id other than gross or net throws AssertionError. selectedModeId is public, so
        // values written from outside also reach this check.
        R.id.priceSettingsGross -> PriceType.GROSS
        R.id.priceSettingsNet -> PriceType.NET
        else -> throw AssertionError()
    }

    /**
     * Select the mode matching the given [PriceType].
     */
    private fun setPresentation(value: PriceType) =
        selectedModeId.set(
            when (value) {
                PriceType.GROSS -> R.id.priceSettingsGross
                PriceType.NET -> R.id.priceSettingsNet
            }
        )

    /**
     * Refresh the toggle icon.
     */
    fun refresh() = priceSettingsStore.updateIcon()
    //endregion

    // Use Cases
    private val setPricePresentationUseCase = setPreferredPricePresentationUseCase

    /**
     * Property initializers and init blocks run in source order. The fields this callback writes
     * are declared above it, so a result delivered synchronously during construction finds them
     * initialized.
     */
    init {
        // A missing additional cost is shown as "-", and the mode stays gross until the settings
        // arrive.
        disposables += observeElectricityPriceSettingsUseCase.observeSettings().subscribeObservable(onNext = { result ->
            setPresentation(result.pricePresentation)
            priceText.set(
                result.additionalElectricityCosts
                    ?.formatWithUnitRange(0, 2)
                    ?: "-"
            )

            showNetPrice.set(result.isCustomElectricityCosts)
        })
    }
}
