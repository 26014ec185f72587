/*
 * Loads all systems once when the view model is created and fills systemsList with one selectable
 * row per system. It then fetches technical data for each row concurrently to fill in its product
 * name and state badge. Rows report a selection through onSystemSelected, which clears the other
 * rows and dismisses after a short delay. A failed system load shows an error snackbar and
 * dismisses at once, and dismissal always reaches the view as BaseViewModel.EmptyEvent.
 */
package com.bradefen.ui.system.details.items.systemSelector

import app.adapters.DividerItemDecoration
import app.adapters.ObservableListAdapter
import androidx.lifecycle.viewModelScope
import app.base.EventProvider
import com.bradefen.ui.popupcontent.CustomSnackbar
import de.ka.jamit.arch.base.BaseViewModel
import kotlinx.coroutines.launch
import app.ui.mapping.systemStateColorCombination
import app.ui.mapping.systemStateTextRes
import snackbar.ShowSnackbarEvent
import resources.ResourceProvider
import app.system.SystemInfo
import app.init.GetAllSystemsUseCase
import app.init.SelectControllerUseCase
import app.domain.usecase.GetTechnicalDataUseCase
import app.energy.createHandler
import com.bradefen.R

class SystemSelectorDialogViewModel(
    eventProvider: EventProvider,
    val resProvider: ResourceProvider,
    getAllSystemsUseCase: GetAllSystemsUseCase,
    val getTechnicalDataUseCase: GetTechnicalDataUseCase,
    private val setSelectedSystemUseCase: SelectControllerUseCase
) : BaseViewModel(eventProvider) {

    /**
     * Divider decoration for the list, built from item_divider when the view model is created.
     */
    val loadingInfo = DividerItemDecoration(resProvider.getDrawable(R.drawable.item_divider))
    val systemsList = ObservableListAdapter<SystemSelectorItemViewModel>()

    companion object {}

    init {
        viewModelScope.launch {
            when (val result = getAllSystemsUseCase()) {
                is GetAllSystemsUseCase.SystemsResult.Success -> {
                    // Rows are appended in the order of systemInfoList, and setAdditionalInfo
                    // relies on this to match each result to its row by index.
                    result.systemInfoList.forEach { systemInfo ->
                        systemsList.add(
                            SystemSelectorItemViewModel(
                                resProvider,
                                systemInfo.controlUnitNumber,
                                "${systemInfo.street} ${systemInfo.houseNumber}",
                                isSelected = systemInfo.isSelected,
                                onSystemSelected = this@SystemSelectorDialogViewModel::deselectSelectionItems,
                                setSelectedSystemUseCase = setSelectedSystemUseCase,
                                parent = this@SystemSelectorDialogViewModel
                            )
                        )
                    }

                    // Runs only after every row has been added, so each index already has a row.
                    setAdditionalInfo(result.systemInfoList)
                }
                is GetAllSystemsUseCase.SystemsResult.Failure -> {
                    showErrorSnackbar()
                }
            }
        }
    }

    /**
     * Deselects all other items except for the item that triggered the selection.
     */
    private fun deselectSelectionItems(controllerId: String) {
        // map is used only for its side effect. Rows whose controllerId equals the given one keep
        // their selection, so if two rows share that id, neither is cleared.
        systemsList.items.filter { it.controllerId != controllerId }.map { it.clearSelection() }
        // Dismissal waits 300 ms, and the clearing above has already run by then.
        createHandler().postDelayed({
            emitDismiss()
        }, 300)
    }

    /**
     * Displays a snackbar with a generic error message.
     */
    private fun showErrorSnackbar() {
        val config = CustomSnackbar.SnackbarConfig(
            type = CustomSnackbar.SnackbarType.ERROR,
            stringRes = R.string.error_view_title
        )
        postEvent(ShowSnackbarEvent(config))
        // Dismisses right after the snackbar event, so a failed load never leaves an empty dialog
        // open.
        emitDismiss()
    }

    /**
     * Fetches additional technical data for each system and updates the corresponding UI element.
     */
    private fun setAdditionalInfo(systemsInfo: List<SystemInfo>) {
        // Starts one coroutine per system, so fetches run concurrently and may finish in any
        // order. Each fetch writes only to the row at its own index, and a null from getItem skips
        // the update. A Failure result leaves that row's status text and badge as they were.
        systemsInfo.mapIndexed { index, systemInfo ->
            viewModelScope.launch {
                when (val result = getTechnicalDataUseCase.fetchTechnicalData(systemInfo)) {
                    is GetTechnicalDataUseCase.GetTechnicalDataResult.Success -> {
                        systemsList.getItem(index)?.let { item ->
                            val technicalData = result.technicalData
                            item.statusText.set(technicalData.systemOverview.productName)
                            // A null systemState passes null for both the text and the colour, and
                            // the third argument is always null here.
                            item.badge.bindText(
                                technicalData.systemState?.let { systemStateTextRes(it) },
                                technicalData.systemState?.let { systemStateColorCombination(it) },
                                null,
                            )
                        }
                    }
                    is GetTechnicalDataUseCase.GetTechnicalDataResult.Failure -> {
                    }
                }
            }
        }
    }

    /**
     * Used both after a selection and after a failed load.
     */
    fun emitDismiss() {
        postEvent(BaseViewModel.EmptyEvent)
    }
}
