/*
 * Deletes app data in two chained steps: the cache is cleared, then the system is initialized
 * again with true. The outcome is reported as a success or error snackbar event. Both the success
 * path and the error path end by sending BaseViewModel.Back right after that snackbar event. The
 * three use cases come in through the constructor and are kept for the view model's lifetime.
 */
package com.bradefen.ui.settings.items.monitor.deleteDataDialog

import com.bradefen.R
import com.bradefen.ui.popupcontent.CustomSnackbar
import de.ka.jamit.arch.base.BaseViewModel
import cache.usecase.ClearCacheUseCase
import app.init.GetSystemUseCase
import unnamed.InitializeSystemUseCase
import logging.Logger
import snackbar.ShowSnackbarEvent
import unnamed.observeCompletion
import unnamed.observeResult

class DeleteDataViewModel : BaseViewModel {
    private val clearCacheUseCase: ClearCacheUseCase
    private val getSystemUseCase: GetSystemUseCase
    private val initializeSystemUseCase: InitializeSystemUseCase

    constructor(
        clearCacheUseCase: ClearCacheUseCase,
        getSystemUseCase: GetSystemUseCase,
        initializeSystemUseCase: InitializeSystemUseCase
    ) : super() {
        this.clearCacheUseCase = clearCacheUseCase
        this.getSystemUseCase = getSystemUseCase
        this.initializeSystemUseCase = initializeSystemUseCase
    }

    fun deleteData() {
        // Initialization starts only after the clear completes. An error in either step goes to
        // showErrorMessage, so the success snackbar is never sent for that run.
        clearCacheUseCase.clearCache().observeCompletion(::showErrorMessage, {
            getInitializeSystemUseCase().initialize(true).observeResult(
                ::showErrorMessage,
                { showSuccessMessage() })
        })
    }

    private fun showSuccessMessage() {
        sendEvent(
            ShowSnackbarEvent(
                CustomSnackbar.Content(
                    CustomSnackbar.Type.SUCCESS,
                    R.string.delete_data_success
                )
            )
        )
        resetEvent()
    }


    /**
     * The throwable is logged first. The snackbar always shows the same generic text whatever the
     * error was.
     */
    private fun showErrorMessage(e: Throwable) {
        Logger.error(e)
        sendEvent(
            ShowSnackbarEvent(
                CustomSnackbar.Content(
                    CustomSnackbar.Type.ERROR,
                    R.string.error_occured
                )
            )
        )
        resetEvent()
    }

    fun resetEvent() {
        sendEvent(BaseViewModel.Back)
    }

    fun getInitializeSystemUseCase(): InitializeSystemUseCase = initializeSystemUseCase
}
