/*
 * Builds the monitor settings section from two clickable setting rows and a delete-data item, each
 * of which reports back by posting events to the parent view model. The day-resolution row's title
 * is formatted from a string resource and the current resolution label at construction.
 * refreshSavingsFormulasDescription rebuilds that title the same way after the resolution may have
 * changed. The cache, init and cache-writer use cases are passed straight into
 * DeleteDataItemViewModel and are not kept as fields here.
 */
package app.content

import app.base.BaseBindingViewModel
import app.init.InitialiseAppUseCase
import resources.ResourceProvider
import app.settings.ResolutionReader
import cache.usecase.ClearCacheUseCase
import cache.usecase.SystemCacheWriter
import com.bradefen.ui.settings.items.monitor.dayResolution.DayResolutionSettingsViewModel
import com.bradefen.ui.settings.items.monitor.savingsFormulas.SavingsFormulaSettingsViewModel
import de.ka.jamit.arch.base.BaseViewModel
import com.bradefen.R

class MonitorSettingsViewModel(
    private val resProvider: ResourceProvider,
    private val getDayResolutionSettingUseCase: ResolutionReader,
    private val parent: BaseViewModel,
    clearCacheUseCase: ClearCacheUseCase,
    initialiseAppUseCase: InitialiseAppUseCase,
    recoverSystemCacheUseCase: SystemCacheWriter,
): BaseBindingViewModel(R.layout.layout_settings_monitor) {
    var isNavigating: Boolean = false
        private set

    /**
     * A bound method reference is passed, so a click on this row runs navigateToSavingsFormulas on
     * this instance.
     */
    val savingsFormulasItem: SettingItemViewModel = SettingItemViewModel(
        title = resProvider.getString(R.string.settings_view_configure_savings_formula),
        description = null,
        navigationCallback = this::navigateToSavingsFormulas
    )

    val dayResolutionItem: SettingItemViewModel = SettingItemViewModel(
        title = String.format(resProvider.getString(R.string.setting_item_edit_resolution_desc),
            getDayResolutionSettingUseCase.getResolution().label()
        ),
        description = null,
        navigationCallback = this::navigateToDayResolutionSettings,
    )

    val deleteDataItemViewModel: DeleteDataItemViewModel = DeleteDataItemViewModel(parent, clearCacheUseCase, initialiseAppUseCase, recoverSystemCacheUseCase)

    /**
     * Posts DayResolutionSettingsViewModel.CloseEvent to the parent, which decides what the event
     * does.
     */
    private fun navigateToDayResolutionSettings() {
        this.parent.postEvent(DayResolutionSettingsViewModel.CloseEvent)
    }

    private fun navigateToSavingsFormulas() {
        this.parent.postEvent(SavingsFormulaSettingsViewModel.NavigateBackEvent)
    }

    /**
     * Rebuilds the title of dayResolutionItem, not the savings-formulas row, with the same formula
     * used at construction; only the plain title property is replaced.
     */
    fun refreshSavingsFormulasDescription() {
        this.dayResolutionItem.title = String.format(
            resProvider.getString(R.string.setting_item_edit_resolution_desc),
            this.getDayResolutionSettingUseCase.getResolution().label()
        )
    }
}
