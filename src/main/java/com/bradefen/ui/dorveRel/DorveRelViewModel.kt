/*
 * Loads a config for each system the observer emits, shows it through three mode toggles and a
 * form, and saves edits back. Loading and saving both end in applyConfig, which fills the form,
 * sets exactly one toggle checked and shows the last-updated time. Toggle and form changes call
 * back into this class to recompute whether save is enabled, comparing against dorveRelConfig.
 * Saving needs systemInfo, which only the observed emissions set, so it is a no-op before the
 * first system arrives. All error-state members forward to a LoadingStateDelegate.
 */
package com.bradefen.ui.dorveRel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import app.adapters.SpacingItemDecoration
import app.base.EventProvider
import app.binding.adapters.DateTimeFormatter2
import app.binding.adapters.Result
import app.init.ObserveSystemsUseCase
import logging.Logger
import resources.ResourceProvider
import app.result.ApiErrorBase
import app.system.SystemInfo
import app.ui.state.ErrorStateHandler
import app.ui.state.LoadingStateDelegate
import com.bradefen.R
import app.dorverel.DorveRelConfig
import app.dorverel.DorveRelMode
import app.dorverel.DorveRelMode.AUTO
import app.dorverel.DorveRelMode.DEACTIVATED
import app.dorverel.DorveRelMode.MANUAL
import app.dorverel.DorveRelUpdateConfig
import com.bradefen.ui.popupcontent.CustomSnackbar
import de.ka.jamit.arch.base.BaseViewModel
import events.Event
import snackbar.ShowSnackbarEvent
import java.time.Instant
import kotlinx.coroutines.launch
import dorverel.GetDorveRelConfigUseCase
import dorverel.UpdateDorveRelConfigUseCase

/**
 * ErrorStateHandler is implemented by forwarding its properties, retry and both error methods
 * unchanged to viewModelDelegate.
 */
class DorveRelViewModel(
    eventProvider: EventProvider,
    private val resProvider: ResourceProvider,
    private val getDorveRelConfigUseCase: GetDorveRelConfigUseCase,
    private val updateDorveRelConfigUseCase: UpdateDorveRelConfigUseCase,
    val observeSystemUseCase: ObserveSystemsUseCase,
    private val dateTimeFormatter: DateTimeFormatter2
) : BaseViewModel(eventProvider), ErrorStateHandler {

    /**
     * Stays null until the first system is emitted; updateDorveRelMode does nothing while it is
     * null.
     */
    private var systemInfo: SystemInfo? = null
    /**
     * Holds the last config loaded or saved and is the baseline for enabling save. While it is
     * null, any non-manual mode enables save, because no mode equals null.
     */
    private var dorveRelConfig: DorveRelConfig? = null

    private val viewModelDelegate = LoadingStateDelegate(resProvider)

    /**
     * The form gets enableSaveButtonForManualSettings as its callback, so edits to its inputs
     * re-evaluate the save button.
     */
    val configManager = DorveRelForm(resProvider, ::enableSaveButtonForManualSettings, this)

    /**
     * Each toggle carries its own mode and updateDorveRelModeUI, which keeps the three checked
     * states exclusive.
     */
    val deactivatedModeToggle = DorveRelModeItem(
        R.string.text_deactivated,
        R.string.text_peak_shaving_deactivated,
        DEACTIVATED,
        ::updateDorveRelModeUI
    )

    val manualModeToggle = DorveRelModeItem(
        R.string.text_manual,
        R.string.text_peak_shaving_manual,
        MANUAL,
        ::updateDorveRelModeUI
    )

    val autoModeToggle = DorveRelModeItem(
        R.string.text_auto,
        R.string.text_peak_shaving_auto,
        AUTO,
        ::updateDorveRelModeUI
    )

    private val infoButtonState = SpacingItemDecoration(resProvider.getDimension(R.dimen.margin_default))

    val lastUpdatedText = ObservableField("")
    val saveButtonEnabled = ObservableBoolean(false)
    val lastUpdatedVisible = ObservableBoolean(false)
    val isSaving = ObservableBoolean(false)
    val isUpdating = ObservableBoolean(false)
    val loadError = ObservableBoolean(false)
    val isDataLoaded = ObservableBoolean(false)

    val progress get() = viewModelDelegate.loadingProgress
    /**
     * The delegate's loading flag, which resetEditState clears after every load or save result.
     */
    val saveChangedFlag get() = viewModelDelegate.loading
    override val backgroundDrawable get() = viewModelDelegate.backgroundDrawable
    override val errorMessage get() = viewModelDelegate.errorMessage
    override val icon get() = viewModelDelegate.icon
    override val progressVisible get() = viewModelDelegate.progressVisible
    override val isRetryButtonVisible get() = viewModelDelegate.isRetryButtonVisible


    override fun showGeneralOrNoInternetError(
        error: Throwable,
        eventHandler: (Event) -> Unit,
        showUI: Boolean,
        showErrorSnackbar: Boolean,
        errorMessageRes: Int?)
    {
        viewModelDelegate.showGeneralOrNoInternetError(
            error, eventHandler, showUI, showErrorSnackbar, errorMessageRes
        )
    }

    override fun handleCommonError(
        error: ApiErrorBase,
        eventHandler: (Event) -> Unit,
        showUI: Boolean,
        showErrorSnackbar: Boolean,
        errorMessageRes: Int?,)
    {
        viewModelDelegate.handleCommonError(
            error, eventHandler, showUI, showErrorSnackbar, errorMessageRes
        )
    }

    override fun retry() {
        viewModelDelegate.retry()
    }


    private fun setModesEnabled(enabled: Boolean) {
        deactivatedModeToggle.setRadioEnabled(enabled)
        manualModeToggle.setRadioEnabled(enabled)
        autoModeToggle.setRadioEnabled(enabled)
    }

    /**
     * Non-manual modes enable save only when they differ from the stored mode. For example, with
     * AUTO stored, choosing DEACTIVATED enables save and choosing AUTO again disables it.
     */
    private fun updateSaveButtonForMode(mode: DorveRelMode) {
        when (mode) {
            MANUAL -> enableSaveButtonForManualSettings()
            else -> saveButtonEnabled.set(mode != dorveRelConfig?.dorveRelMode)
        }
    }

    private fun enableSaveButtonForManualSettings() {
        Logger.debug("--> enableSaveButtonForManualSettings")

        val mode = dorveRelConfig?.dorveRelMode

        // The inputs must be valid; if the stored mode is MANUAL, they must also differ from the
        // stored config.
        val result = configManager.areInputsValid() && (MANUAL != mode || configManager.isDifferentFrom(dorveRelConfig))

        saveButtonEnabled.set(result)
    }

    /**
     * Falls back to DEACTIVATED when neither the manual nor the auto toggle is checked.
     */
    private fun getSelectedMode(): DorveRelMode = when {
        manualModeToggle.checkedState.get() -> MANUAL
        autoModeToggle.checkedState.get() -> AUTO
        else -> DEACTIVATED
    }

    private fun resetEditState() {
        saveChangedFlag.set(false)
        isSaving.set(false)
        isUpdating.set(false)
    }

    /**
     * Every property above is declared before this block, so the toggles, form and observables
     * exist before any loaded config is applied to them.
     */
    init {
        loadData()
    }

    private fun loadData() {
        viewModelScope.launch {
            // Each emitted system replaces systemInfo and triggers a fresh fetch of its config.
            observeSystemUseCase.observeSystems().collect { systemInfo ->
                this@DorveRelViewModel.systemInfo = systemInfo
                val dorveRelConfigResult = getDorveRelConfigUseCase(systemInfo.systemId)

                if(dorveRelConfigResult is Result.Success) {
                    // dorveRelConfig is assigned before applyConfig, so the MANUAL comparison made
                    // through updateDorveRelModeUI uses the new config rather than the previous
                    // one.
                    dorveRelConfig = dorveRelConfigResult.data
                    applyConfig(dorveRelConfigResult.data)
                    setModesEnabled(true)
                    resetEditState()
                    // applyConfig may have enabled save through updateDorveRelModeUI; a freshly
                    // loaded config has nothing to save.
                    saveButtonEnabled.set(false)
                    isDataLoaded.set(true)
                }

                // On failure the previous config, form values and toggle states are kept; only the
                // error UI and flags change.
                if(dorveRelConfigResult is Result.Error) {
                    handleCommonError(dorveRelConfigResult.error, ::handleEvent)
                    setModesEnabled(true)
                    resetEditState()
                    loadError.set(true)
                    isDataLoaded.set(false)
                }
            }
        }
    }

    /**
     * The form is filled before the toggles are updated, so the MANUAL save check compares the
     * form's freshly applied values with the config.
     */
    private fun applyConfig(dorveRelConfig: DorveRelConfig) {
        configManager.applyConfig(dorveRelConfig)
        updateDorveRelModeUI(dorveRelConfig.dorveRelMode)

        val unixDateTimeInSeconds = dorveRelConfig.modificationDateInSeconds

        // A zero timestamp is treated as missing. The previous text and visibility are left
        // unchanged rather than hidden.
        if (unixDateTimeInSeconds != 0.0) {
            // The fractional part of the seconds is dropped, so 1.9 becomes one second.
            val instant = Instant.ofEpochSecond(unixDateTimeInSeconds.toLong())
            val time = instant.atZone(systemInfo?.timeZone)
            lastUpdatedText.set(dateTimeFormatter.formatDateAndTime(time))
            lastUpdatedVisible.set(true)
        }
    }

    private fun showErrorSnackbarMessage() {
        handleEvent(
            ShowSnackbarEvent(
                CustomSnackbar.SnackbarConfig(
                    CustomSnackbar.SnackbarType.ERROR,
                    R.string.text_save_error_message
                )
            )
        )
    }

    private fun showSuccessSnackbarMessage() {
        handleEvent(
            ShowSnackbarEvent(
                CustomSnackbar.SnackbarConfig(
                    CustomSnackbar.SnackbarType.SUCCESS,
                    R.string.text_save_success_message
                )
            )
        )
    }

    /**
     * The save state is computed from the passed mode, not from the checked states, so it does not
     * depend on the toggle updates that follow.
     */
    private fun updateDorveRelModeUI(mode: DorveRelMode) {
        updateSaveButtonForMode(mode)
        deactivatedModeToggle.checkedState.set(mode == DEACTIVATED)
        manualModeToggle.checkedState.set(mode == MANUAL)
        autoModeToggle.checkedState.set(mode == AUTO)
    }

    /**
     * isSaving stays set until a load result calls resetEditState.
     */
    fun retryLoad() {
        isSaving.set(true)
        loadError.set(false)
        loadData()
    }

    /**
     * Save and the toggles stay disabled while the request runs; both result branches re-enable
     * the toggles.
     */
    fun updateDorveRelMode() {
        systemInfo?.let {
            saveButtonEnabled.set(false)
            setModesEnabled(false)
            isUpdating.set(true)

            // The threshold is sent as the raw input text, empty when nothing was entered.
            val updatedConfig = DorveRelUpdateConfig(
                getSelectedMode(),
                configManager.getDurationValue(),
                configManager.thresholdInput.textOrEmpty
            )

            viewModelScope.launch {
                val updatedConfigResult = updateDorveRelConfigUseCase(it.systemId, updatedConfig)
                if (updatedConfigResult is Result.Success) {
                    dorveRelConfig = updatedConfigResult.data
                    applyConfig(updatedConfigResult.data)
                    setModesEnabled(true)
                    resetEditState()
                    saveButtonEnabled.set(false)
                    showSuccessSnackbarMessage()
                }

                // On failure the stored config is kept and save is re-evaluated for the
                // still-selected mode, so the same edit can be submitted again.
                if(updatedConfigResult is Result.Error) {
                    showErrorSnackbarMessage()
                    handleCommonError(updatedConfigResult.error, ::handleEvent)
                    setModesEnabled(true)
                    resetEditState()
                    updateSaveButtonForMode(getSelectedMode())
                }
            }
        }
    }


}
