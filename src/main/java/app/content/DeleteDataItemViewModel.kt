/*
 * Runs the "delete data" action for a settings screen: it clears the cache, then forces a fresh
 * app initialisation, and reports the outcome as snackbar events posted through the parent view
 * model. The work is launched in the parent's viewModelScope, so it runs for as long as the parent
 * lives, not this item. The observable loading flag blocks new requests while one is running, and
 * it is cleared on success and on both error paths. If re-initialisation fails, the data returned
 * by the cache clear is written back before the error is shown.
 */
package app.content

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.viewModelScope
import app.base.BaseBindingViewModel
import app.binding.adapters.Result
import app.init.InitState
import app.init.InitialiseAppUseCase
import logging.Logger
import app.result.ApiErrorBase
import snackbar.ShowSnackbarEvent
import cache.usecase.ClearCacheUseCase
import cache.usecase.SystemCacheWriter
import com.bradefen.ui.popupcontent.CustomSnackbar.SnackbarConfig
import com.bradefen.ui.popupcontent.CustomSnackbar.SnackbarType
import de.ka.jamit.arch.base.BaseViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds
import com.bradefen.R

class DeleteDataItemViewModel(
    val parent: BaseViewModel,
    val clearCacheUseCase: ClearCacheUseCase,
    val initialiseAppUseCase: InitialiseAppUseCase,
    val recoverSystemCacheUseCase: SystemCacheWriter
): BaseBindingViewModel() {
    /**
     * Bound to the layout's progress state; while it is true, deleteData ignores further calls.
     */
    val loading = ObservableBoolean(false)

    fun deleteData() {
        if (!this.loading.get()) {
            this.parent.viewModelScope.launch {
                this@DeleteDataItemViewModel.loading.set(true)
                // The 400 ms pause comes after loading turns true, so the progress state shows for
                // at least that long before the cache is cleared.
                delay(400.milliseconds)
                val resultDeletion = this@DeleteDataItemViewModel.clearCacheUseCase()
                val result = resultDeletion
                if(result is Result.Success) {
                    // The data carried by a successful clear is kept so that the error branch
                    // below can write it back through saveSystems.
                    val systems = result.data
                    // Re-initialise the app data after the cache was cleared.
                    this@DeleteDataItemViewModel.parent.viewModelScope.launch {
                        val resultInit = this@DeleteDataItemViewModel.initialiseAppUseCase.initialise(forceRefresh = true)
                        // Any init state other than InitState.Error counts as success.
                        if (resultInit !is InitState.Error) {
                            this@DeleteDataItemViewModel.loading.set(false)
                            this@DeleteDataItemViewModel.showSuccess()
                        } else {
                            // Initialisation failed, so restore the previously cached systems.
                            this@DeleteDataItemViewModel.recoverSystemCacheUseCase.saveSystems(systems)
                            this@DeleteDataItemViewModel.showError(resultInit.error)
                        }
                    }
                }
                // Only Success and Error are handled; for any other result neither branch runs.
                if(result is Result.Error) {
                    this@DeleteDataItemViewModel.showError(result.error)
                }
            }
        }
    }

    /**
     * Logs the error, clears loading, then posts an error snackbar followed by
     * BaseViewModel.EmptyEvent to the parent.
     */
    private fun showError(error: ApiErrorBase) {
        Logger.error("An error occurred when deleting data ${error}")
        this.loading.set(false)
        this.parent.postEvent(
            ShowSnackbarEvent(
                SnackbarConfig(type = SnackbarType.ERROR, R.string.delete_data_error),
            ),
        )
        this.parent.postEvent(BaseViewModel.EmptyEvent)
    }

    /**
     * This does not touch loading, because the success caller clears it first; the events are
     * posted in the same order as in showError, snackbar then EmptyEvent.
     */
    private fun showSuccess() {
        this.parent.postEvent(
            ShowSnackbarEvent(
                SnackbarConfig(type = SnackbarType.SUCCESS, R.string.delete_data_success),
            ),
        )
        this.parent.postEvent(BaseViewModel.EmptyEvent)
    }

}
