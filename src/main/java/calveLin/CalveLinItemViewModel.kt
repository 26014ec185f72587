/*
 * Drives the power pilot card. `loadData` starts the tariff overview, the wallbox list and the
 * BriteNia check, and on its first call it also subscribes to tariff-change and reconnect signals,
 * which call back into the reloads. All coroutines run in `errorStateHandler`'s `viewModelScope`,
 * so they live as long as that view model, and its `postEvent` carries navigation and dialogs. Two
 * fields keep repeated `loadData` calls from stacking work: `observing` guards the subscriptions
 * and `briteNiaJob` guards the BriteNia collector.
 */
package calveLin

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.viewModelScope
import app.adapters.ObservableListAdapter
import app.base.BaseBindingViewModel
import app.binding.adapters.DateTimeFormatter2
import app.binding.adapters.NetworkStateMonitor
import app.binding.adapters.Result
import app.privorio.usecase.GetAllWallboxes
import app.privorio.usecase.GetPrivorioById
import app.tariff.ElectricityTariffUpdateNotifier
import app.tariff.usecase.GetElectricityTariffSettingsUseCase
import app.usecase.britenia.IsBriteNiaAvailableForCalveLinUseCase
import app.usecase.britenia.ObserveBriteNiaSettingsPeriodicallyUseCase
import com.bradefen.R
import com.bradefen.domain.model.privorio.Privorio
import com.bradefen.ui.commonDialogs.bottomSheet.BottomSheetDialogConfig
import com.bradefen.ui.main.MainActivity
import com.bradefen.ui.privorio.items.selection.PrivorioItemViewModel
import de.ka.jamit.arch.base.BaseViewModel
import java.time.Clock
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import resources.ResourceProvider
import tariffs.forecast.ElectricityPriceSettingsProvider
import tariffs.forecast.GetTariffsForecastUseCase

/**
 * The dashboard's power pilot card: the electricity tariff overview above, the system's wallboxes
 * as a sliding list (a tap opens that wallbox), and the BriteNia card below while the system has
 * BriteNia. Its work runs in the dashboard's scope and its events go through the dashboard.
 */
class CalveLinItemViewModel(
    val resProvider: ResourceProvider,
    private val privorioIds: List<String>,
    dateTimeFormatter: DateTimeFormatter2,
    getElectricityTariffSettingsUseCase: GetElectricityTariffSettingsUseCase,
    private val getAllWallboxesUseCase: GetAllWallboxes,
    private val electricityTariffUpdateNotifier: ElectricityTariffUpdateNotifier,
    private val observeBriteNiaSettingsPeriodicallyUseCase: ObserveBriteNiaSettingsPeriodicallyUseCase,
    private val isBriteNiaAvailableForCalveLinUseCase: IsBriteNiaAvailableForCalveLinUseCase,
    getTariffsForecastUseCase: GetTariffsForecastUseCase,
    observeElectricityPriceSettingsUseCase: ElectricityPriceSettingsProvider,
    clock: Clock,
    private val errorStateHandler: BaseViewModel,
    onTariffSettingsRequested: () -> Unit,
    private val getPrivorioByIdUseCase: GetPrivorioById,
    private val networkStateMonitor: NetworkStateMonitor,
) : BaseBindingViewModel(R.layout.layout_power_pilot) {

    /**
     * Child card for the tariff overview. It reports through the dashboard's handler and gets the
     * callback that opens the tariff settings.
     */
    val overviewViewModel = ElectricityTariffOverviewItemViewModel(
        resProvider,
        dateTimeFormatter,
        getElectricityTariffSettingsUseCase,
        getTariffsForecastUseCase,
        observeElectricityPriceSettingsUseCase,
        clock,
        errorStateHandler,
        onTariffSettingsRequested
    )

    /**
     * Child BriteNia card, which posts its navigation through the dashboard too.
     */
    val briteNiaViewModel = BriteNiaOverviewItemViewModel(resProvider, errorStateHandler)

    /**
     * Rebuilt as a whole by `showWallboxes` after each successful read. A failed read keeps the
     * previous rows.
     */
    val privorioItems = ObservableListAdapter<BaseBindingViewModel>()

    /**
     * Shown with the BriteNia card, once the system is found to have BriteNia.
     */
    val calveLinEnabled = ObservableBoolean(false)

    /**
     * The list's over-scroll mode: a single wallbox does not slide.
     */
    val itemOffset: Int
        get() = if (hasMultipleWallboxes()) View.OVER_SCROLL_IF_CONTENT_SCROLLS else View.OVER_SCROLL_NEVER

    /**
     * Set while the availability check is pending or a collector runs. It is reset to null when
     * BriteNia is unavailable, so a later `loadData` checks again.
     */
    private var briteNiaJob: Job? = null
    /**
     * Set on the first `loadData`, so the update observers are launched only once.
     */
    private var observing = false

    /**
     * Counts configured ids, not loaded wallboxes: two ids give true even before anything has
     * loaded.
     */
    fun hasMultipleWallboxes(): Boolean = privorioIds.size > 1

    fun loadData() {
        overviewViewModel.startTariffLoad()
        loadWallboxes(forceRefresh = false)
        loadBriteNia()
        // Without this guard every `loadData` would add another pair of collectors, and each
        // reconnect would run `refresh` once per pair.
        if (!observing) {
            observing = true
            observeUpdates()
        }
    }

    /**
     * Forces fresh tariff data and a forced fetch of several wallboxes. A single wallbox is read
     * by id, where the flag is not passed. BriteNia is not reloaded here.
     */
    fun refresh() {
        overviewViewModel.loadTariffData(forceUpdate = true)
        loadWallboxes(forceRefresh = true)
    }

    /**
     * Whoever handles the dashboard's events shows this sheet with the power pilot help texts.
     */
    fun showHelpDialog() {
        errorStateHandler.postEvent(
            MainActivity.ShowBottomSheetEvent(
                BottomSheetDialogConfig(
                    title = resProvider.getString(R.string.power_pilot_help_title),
                    content = resProvider.getString(R.string.power_pilot_help_description)
                )
            )
        )
    }

    /**
     * One wallbox is read by its id, several through the system's list. A failed read leaves the
     * list as it was.
     */
    private fun loadWallboxes(forceRefresh: Boolean) {
        errorStateHandler.viewModelScope.launch {
            // Exactly one id is read directly and gives a one-item list. Zero ids take the
            // fetch-all path.
            val wallboxes = if (privorioIds.size == 1) {
                when (val result = getPrivorioByIdUseCase.getPrivorio(privorioIds.first())) {
                    is GetPrivorioById.PrivorioByIdResult.Success -> listOf(result.privorio)
                    is GetPrivorioById.PrivorioByIdResult.Failure -> null
                }
            } else {
                when (val result = getAllWallboxesUseCase.fetchAll(forceRefresh)) {
                    is Result.Success -> result.data
                    is Result.Error -> null
                }
            }
            // Null marks a failed read, and the list is then left untouched rather than cleared.
            wallboxes?.let { showWallboxes(it) }
        }
    }

    private fun showWallboxes(wallboxes: List<Privorio>) {
        // Clearing first makes a reload replace the rows instead of appending duplicates.
        privorioItems.clearItems()
        // Each row opens its own wallbox by id through the dashboard, and no row starts selected.
        privorioItems.addAllCollection(wallboxes.map { privorio ->
            PrivorioItemViewModel(
                privorio = privorio,
                privorioName = privorio.name,
                onSelectedCallback = { errorStateHandler.postEvent(BaseViewModel.PrivorioNavigation(it.id)) },
                resProvider = resProvider,
                isSelected = false
            )
        })
    }

    private fun loadBriteNia() {
        // Skips while a check or collector is already running.
        if (briteNiaJob != null) return
        briteNiaJob = errorStateHandler.viewModelScope.launch {
            // When available, the card is shown and collection keeps `briteNiaJob` set for as long
            // as the flow runs. Otherwise the job clears the field so the next `loadData` checks
            // again.
            if (isBriteNiaAvailableForCalveLinUseCase()) {
                calveLinEnabled.set(true)
                observeBriteNiaSettingsPeriodicallyUseCase.observe().collect { briteNiaViewModel.update(it) }
            } else {
                briteNiaJob = null
            }
        }
    }

    /**
     * A changed tariff reloads the overview; a connection that comes back reloads the card.
     */
    private fun observeUpdates() {
        errorStateHandler.viewModelScope.launch {
            // Only true signals count; a false from the notifier is dropped.
            electricityTariffUpdateNotifier.observeUpdates().filter { it }.collect {
                overviewViewModel.loadTariffData(forceUpdate = true)
            }
        }
        errorStateHandler.viewModelScope.launch {
            // A false from the monitor does nothing, while each true reloads tariffs and wallboxes
            // through `refresh`.
            networkStateMonitor.isConnected.filter { it }.collect { refresh() }
        }
    }
}
