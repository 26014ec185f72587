/*
 * Keeps the fast, solar and comfort charging choices for a privorio in bindable flags and turns
 * user taps into calls to the injected callbacks. Device state comes in through update, which
 * overwrites the flags and rebinds the four sub-controllers without sending anything back. The
 * select methods send an activate callback only when their mode was not already selected. Comfort
 * activation is delayed by a timer that selecting fast or solar cancels. The sub-controllers call
 * the private update methods, which read the current controller values and pass them to the
 * matching update callbacks.
 */
package app.viewmodels

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.Completable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.base.BaseBindingViewModel
import app.di.AppConfig
import app.tariff.usecase.GetElectricityTariffTypeUseCase
import app.tariff.usecase.IsDynamicChargeAvailableUseCase
import app.privorio.usecase.IsComfortChargingAvailableUseCase
import charging.ChargingMode
import charging.WeekDay
import com.bradefen.domain.model.privorio.Privorio
import resources.ResourceProvider
import java.util.concurrent.TimeUnit
import com.bradefen.R

/**
 * Each mode has an activate callback for switching into it and an update callback handed to its
 * sub-controller. For solar and comfort, the two callbacks take the same argument lists.
 */
class PrivorioChargingModesViewModel constructor(
    private val appConfig: AppConfig,
    resProvider: ResourceProvider,
    private val activateFastCharging: (Boolean) -> Unit,
    private val activateSolarCharging: (Boolean, Double) -> Unit,
    private val updateSolarCharging: (Boolean, Double) -> Unit,
    private val activateComfortCharging: (Boolean, Boolean, Double, Boolean, List<WeekDay>) -> Unit,
    private val updateComfortCharging: (Boolean, Boolean, Double, Boolean, List<WeekDay>) -> Unit,
    private val updateFastChargeSettings: (Boolean) -> Unit,
    private val showFastChargingInfo: () -> Unit,
    private val showSolarChargingInfo: () -> Unit,
    private val showComfortChargingInfo: () -> Unit,
    showMinChargingCurrentInfo: () -> Unit,
    private val viewModelScope: CoroutineScope,
    private val isComfortChargingAvailableUseCase: IsComfortChargingAvailableUseCase,
    isDynamicChargeAvailableUseCase: IsDynamicChargeAvailableUseCase,
    getElectricityTariffTypeUseCase: GetElectricityTariffTypeUseCase,
) : BaseBindingViewModel(R.layout.layout_charging_modes) {
    /**
     * Holds the last state passed to update and stays null until then. getPrivorio exposes it to
     * both settings controllers.
     */
    private val privorioState = ObservableField<Privorio>()
    /**
     * Starts true, so before the first update an icon is active whenever its mode flag is set.
     */
    private val privorioAvailable = ObservableBoolean(true)

    private val fastChargingSelected = ObservableBoolean(false)
    private val solarChargingSelected = ObservableBoolean(false)
    private val comfortChargingSelected = ObservableBoolean(false)
    private val comfortChargingAvailable = ObservableBoolean(false)
    /**
     * The pending delayed comfort activation. It is replaced by scheduleComfortUpdate and disposed
     * when fast or solar is selected.
     */
    private var comfortUpdateTimer: Disposable? = null
    private val interchargeEnabled = ObservableBoolean(true)

    val fastChargingController = InterchargeItem(::updateFastChargingSettings)
    /**
     * The solar and comfort controllers share one type and are built with opposite boolean flags.
     * Each gets the real callback in its own slot and an empty lambda in the other, so this one
     * can only trigger updateSolarCharging.
     */
    val solarChargingController = SolarAndComfortChargingSettings(
        resProvider, false,
        isDynamicChargeAvailableUseCase, getElectricityTariffTypeUseCase,
        ::getPrivorio,
        ::updateSolarCharging,
        {},
        showMinChargingCurrentInfo,
        viewModelScope
    )
    /**
     * Private and reached through getComfortController; it can only trigger updateComfortCharging.
     */
    private val comfortChargingController = SolarAndComfortChargingSettings(
        resProvider, true,
        isDynamicChargeAvailableUseCase, getElectricityTariffTypeUseCase,
        ::getPrivorio,
        {},
        ::updateComfortCharging,
        showMinChargingCurrentInfo,
        viewModelScope
    )

    /**
     * Supplies the selected week days to both comfort callbacks and shares the comfort update
     * callback.
     */
    val minCurrentController = ComfortChargingScheduleViewModel(resProvider, ::updateComfortCharging)

    fun getComfortController() = comfortChargingController
    /**
     * The active icon needs both selection and availability, so a privorio with prohibitUsage shows
     * all three icons as inactive.
     */
    fun getComfortIconRes() = if (comfortChargingSelected.get() && privorioAvailable.get()) R.drawable.ic_charge_off_dynamic_active else R.drawable.ic_charge_off_dynamic_inactive
    fun isComfortSelected() = comfortChargingSelected

    fun getFastIconRes() = if (fastChargingSelected.get() && privorioAvailable.get()) R.drawable.ic_charge_fast_active else R.drawable.ic_charge_fast_inactive
    fun isFastSelected() = fastChargingSelected

    fun getSolarIconRes() = if (solarChargingSelected.get() && privorioAvailable.get()) R.drawable.ic_charge_solar_active else R.drawable.ic_charge_solar_inactive
    fun isSolarSelected() = solarChargingSelected

    fun isComfortAvailable() = comfortChargingAvailable
    fun isPrivorioAvailable() = privorioAvailable

    // Activates comfort charging one second later; a pending activation is cancelled first.
    private fun scheduleComfortUpdate() {
        // Disposing the previous timer first means at most one activation is pending.
        comfortUpdateTimer?.dispose()
        comfortUpdateTimer = Completable.timer(1, TimeUnit.SECONDS).subscribe {
            // Values are read when the timer fires, not when it is scheduled, so controller
            // changes made during that second are included.
            publishComfortChange()
        }
    }

    private fun publishComfortChange() {
        activateComfortCharging(
                comfortChargingController.comfortChargingAllowed.get(),
                comfortChargingController.minChargingCurrent.get(),
                comfortChargingController.chargingCurrent.get().toDouble(),
                comfortChargingController.solarChargingAllowed.get(),
                minCurrentController.getSelectedWeekDays(),
        )
    }

    private fun invokeFastChargingUpdate() {
        activateFastCharging(fastChargingController.checked.get())
    }

    private fun invokeSolarChargingUpdate() {
        activateSolarCharging(solarChargingController.minChargingCurrent.get(), solarChargingController.chargingCurrent.get().toDouble())
    }

    private fun getPrivorio() = privorioState.get()

    private fun updateComfortCharging() {
        // The five-argument call resolves to the constructor callback property rather than this
        // zero-argument method, so it does not recurse.
        updateComfortCharging(
                comfortChargingController.comfortChargingAllowed.get(),
                comfortChargingController.minChargingCurrent.get(),
                comfortChargingController.chargingCurrent.get().toDouble(),
                comfortChargingController.solarChargingAllowed.get(),
                minCurrentController.getSelectedWeekDays(),
        )
    }

    private fun updateFastChargingSettings(interchageEnabled : Boolean) {
        updateFastChargeSettings(interchageEnabled)
    }

    private fun updateSolarCharging() {
        updateSolarCharging(solarChargingController.minChargingCurrent.get(), solarChargingController.chargingCurrent.get().toDouble())
    }

    fun selectComfortCharging() {
        // Tapping comfort while it is already selected neither restarts the timer nor sends
        // anything.
        if (!comfortChargingSelected.get()) {
            scheduleComfortUpdate()
        }
        fastChargingSelected.set(false)
        solarChargingSelected.set(false)
        comfortChargingSelected.set(true)

        // Schedule editing is enabled only while comfort is the selected mode.
        minCurrentController.setSchedulingEnabled(true)
    }

    fun selectFastCharging() {
        // Example: comfort is tapped at 0 ms and fast at 500 ms. The timer is disposed, so only
        // activateFastCharging is sent.
        comfortUpdateTimer?.dispose()
        if (!fastChargingSelected.get()) {
            // Sent before the flags change, using the fast controller's checked value at that
            // moment.
            invokeFastChargingUpdate()
        }
        fastChargingSelected.set(true)
        solarChargingSelected.set(false)
        comfortChargingSelected.set(false)

        minCurrentController.setSchedulingEnabled(false)
    }

    fun selectSolarCharging() {
        comfortUpdateTimer?.dispose()
        if (!solarChargingSelected.get()) {
            // Only sent when switching from another mode; a repeated solar tap sends nothing.
            invokeSolarChargingUpdate()
        }
        fastChargingSelected.set(false)
        solarChargingSelected.set(true)
        comfortChargingSelected.set(false)

        minCurrentController.setSchedulingEnabled(false)
    }

    fun onComfortInfoClicked() {
        showComfortChargingInfo()
    }

    fun onFastInfoClicked() {
        showFastChargingInfo()
    }

    fun onSolarInfoClicked() {
        showSolarChargingInfo()
    }

    /**
     * Mirrors the privorio's reported state into the flags without calling any activate callback,
     * so an incoming state is not sent back as a new selection.
     */
    fun update(privorio: Privorio) {
        privorioState.set(privorio)
        privorioAvailable.set(!privorio.prohibitUsage)
        // At most one of the three flags becomes true. A mode type other than these three clears
        // all of them.
        fastChargingSelected.set(privorio.chargingMode.type == ChargingMode.FAST)
        solarChargingSelected.set(privorio.chargingMode.type == ChargingMode.SOLAR)
        comfortChargingSelected.set(privorio.chargingMode.type == ChargingMode.COMFORT)
        // Availability is set asynchronously, so it can change after update returns and keeps its
        // previous value until then.
        viewModelScope.launch {
            comfortChargingAvailable.set(isComfortChargingAvailableUseCase.isAvailable())
        }
        // Rebinding every controller here keeps their values in step with the device before the
        // next activate or update call reads them.
        fastChargingController.bind(privorio)
        solarChargingController.updateFromPrivorio(privorio)
        comfortChargingController.updateFromPrivorio(privorio)
        minCurrentController.bind(privorio)
        // Outside a production release intercharge is always enabled, even when the privorio
        // reports it unavailable.
        interchargeEnabled.set(privorio.isInterchargeAvailable || !appConfig.isProductionRelease)
    }
}
