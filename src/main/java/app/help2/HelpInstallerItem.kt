/*
 * Loads installer details into an InstallerInfoViewModel as soon as the item is built. loadData
 * runs the use case in the parent's viewModelScope, so the work follows the parent's lifecycle
 * rather than this item's. It then shows either the installer or the error.
 */
package app.help2

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.viewModelScope
import app.base.BaseBindingViewModel
import app.domain.usecase.GetInstallerUseCase
import resources.ResourceProvider
import com.bradefen.ui.commonViews.InstallerInfoViewModel
import de.ka.jamit.arch.base.BaseViewModel
import kotlinx.coroutines.launch
import com.bradefen.R

class HelpInstallerItem(
    private val resProvider: ResourceProvider,
    val getInstallerUseCase: GetInstallerUseCase,
    private val parent: BaseViewModel
) : BaseBindingViewModel(R.layout.item_help_installer) {
    val installerItem = InstallerInfoViewModel(resProvider, parent, true)
    val loading = ObservableBoolean(false)

    init {
        loadData()
    }

    /**
     * Each call launches an independent coroutine and does not cancel an earlier one, so
     * overlapping calls may finish in either order.
     */
    fun loadData() {
        parent.viewModelScope.launch {
            when (val result = getInstallerUseCase()) {
                is GetInstallerUseCase.GetInstallerResult.Success -> {
                    installerItem.showInstaller(result.installer)
                    loading.set(false)
                }
                is GetInstallerUseCase.GetInstallerResult.Failure -> {
                    installerItem.showError(result.error)
                    loading.set(false)
                }
            }
        }
    }
}
