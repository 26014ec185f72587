/*
 * Holds the state of a screen for a backup power reserve limit in percent: it loads the stored
 * value, lets a slider change it, and saves it on request. loadBackupSettings runs at construction
 * and again from reloadSettings. On success it sets both the saved and the current limit and
 * switches from loading to content; on failure it shows the error view through the shared
 * LoadingStateDelegate. The slider listener changes only currentLimit and recomputes hasChanges
 * against savedLimit. updateBackupSettings sends currentLimit, makes it the saved value on
 * success, and shows a snackbar on either outcome.
 */
package com.bradefen.ui.backup

import android.graphics.drawable.Drawable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope
import app.prinenix.GetBackupSettingsUseCase
import app.prinenix.UpdateBackupSettingsUseCase
import app.base.EventProvider
import snackbar.ShowSnackbarEvent
import resources.ResourceProvider
import app.result.ApiErrorBase
import app.ui.state.ErrorStateHandler
import app.ui.state.LoadingStateDelegate
import com.bradefen.R
import com.bradefen.ui.commonViews.SliderWithTooltipView
import com.bradefen.ui.popupcontent.CustomSnackbar
import de.ka.jamit.arch.base.BaseViewModel
import events.Event
import kotlinx.coroutines.launch

class BackupViewModel(
    eventProvider: EventProvider,
    private val resProvider: ResourceProvider,
    private val getBackupSettingsUseCase: GetBackupSettingsUseCase,
    private val updateBackupSettingsUseCase: UpdateBackupSettingsUseCase
) : BaseViewModel(eventProvider), ErrorStateHandler {

    companion object

    // ---------------------------------
    // Fields
    // ---------------------------------
    private val commonState = LoadingStateDelegate(resProvider)
    /**
     * Last limit that was loaded or saved successfully; it drives limitLabel and is the baseline
     * for hasChanges.
     */
    private val savedLimit = ObservableInt()
    /**
     * Value chosen by the slider; this is what updateBackupSettings sends.
     */
    val currentLimit = ObservableInt()
    val limitLabel = ObservableField<String>()
    /**
     * True only while the slider value differs from the saved one, e.g. saved 20 and slider at 35.
     */
    val hasChanges = ObservableBoolean(false)
    val errorVisible = ObservableBoolean(false)
    val loadingVisible = ObservableBoolean(false)
    val savingVisible = ObservableBoolean(false)
    val contentVisible = ObservableBoolean(false)

    val title = resProvider.getString(R.string.backup_power)
    /**
     * This class never reassigns minLimit, so the exposed range stays 0 to 50.
     */
    var minLimit: Int = 0
        private set
    val maxLimit: Int = 50


    /**
     * Each slider move updates only the current value; the saved value and its label stay
     * unchanged until a save succeeds.
     */
    val sliderListener = SliderWithTooltipView.OnValueChangeListener { value ->
        currentLimit.set(value.toInt())
        refreshHasChanges()
    }

    // ---------------------------------
    // Overrides
    // ---------------------------------
    override val backgroundDrawable: ObservableField<Drawable>
        get() = commonState.backgroundDrawable
    override val errorMessage: ObservableField<String>
        get() = commonState.errorMessage
    override val icon: ObservableField<Drawable>
        get() = commonState.icon
    override val progressVisible: ObservableBoolean
        get() = commonState.progressVisible
    override val isRetryButtonVisible: Boolean
        get() = commonState.isRetryButtonVisible

    val loadingProgress: ObservableInt
        get() = commonState.loadingProgress
    val loading: ObservableBoolean
        get() = commonState.loading

    init {
        loading.notifyChange()
        // Loading starts as soon as the view model is built, so the fragment does not need to
        // trigger the first load.
        loadBackupSettings()
    }

    // ---------------------------------
    // Public methods
    // ---------------------------------
    fun reloadSettings() {
        // Switches the view from error back to loading before the request; loadBackupSettings
        // resets these flags on either outcome.
        errorVisible.set(false)
        loadingVisible.set(true)

        loadBackupSettings()
    }

    fun updateBackupSettings() {
        // hasChanges is cleared before the request and recomputed only when the result arrives, so
        // it stays false while saving.
        hasChanges.set(false)
        savingVisible.set(true)

        viewModelScope.launch {
            // The limit is read once; this same value is sent and, on success, stored as saved,
            // even if the slider moves during the request.
            val limit = currentLimit.get()

            when (updateBackupSettingsUseCase(limit)) {
                is UpdateBackupSettingsUseCase.Result.Success -> {
                    // Saving 35 sets savedLimit to 35 and the label to "35%"; refreshHasChanges
                    // then turns true only if the slider moved meanwhile.
                    applySliderValue(limit)
                    refreshHasChanges()
                    savingVisible.set(false)
                    handleEvent(ShowSnackbarEvent(CustomSnackbar.SnackbarConfig(CustomSnackbar.SnackbarType.SUCCESS, R.string.backup_saved)))
                }

                is UpdateBackupSettingsUseCase.Result.Failure -> {
                    // savedLimit is unchanged here, so hasChanges becomes true again whenever the
                    // slider still differs from it.
                    refreshHasChanges()
                    savingVisible.set(false)
                    handleEvent(ShowSnackbarEvent(CustomSnackbar.SnackbarConfig(CustomSnackbar.SnackbarType.ERROR, R.string.default_error_message)))
                }
            }
        }
    }

    // ---------------------------------
    // Private methods
    // ---------------------------------
    private fun refreshHasChanges() {
        // Compares only the two integers; moving the slider away and back to the saved value makes
        // this false again.
        hasChanges.set(savedLimit.get() != currentLimit.get())
    }

    private fun loadBackupSettings() {
        viewModelScope.launch {
            when (val result = getBackupSettingsUseCase()) {
                is GetBackupSettingsUseCase.Result.Success -> {
                    // The loaded percentage becomes the saved value and label first, then the
                    // slider value, so both start equal.
                    applySliderValue(result.backupSettings.emergencyPowerReserveInPercent)

                    currentLimit.set(result.backupSettings.emergencyPowerReserveInPercent)

                    loading.set(false)
                    loadingVisible.set(false)
                    savingVisible.set(false)
                    contentVisible.set(true)
                }
                is GetBackupSettingsUseCase.Result.Failure -> {
                    loading.set(false)
                    loadingVisible.set(false)
                    contentVisible.set(false)
                    errorVisible.set(true)
                    savingVisible.set(false)
                    // The delegate receives handleEvent so it can emit any events that the error
                    // requires.
                    handleCommonError(result.error, this@BackupViewModel::handleEvent)
                }
            }
        }
    }

    /**
     * The label is the integer followed by a percent sign, e.g. 20 gives "20%".
     */
    private fun applySliderValue(limit: Int) {
        savedLimit.set(limit)
        limitLabel.set("$limit%")
    }

    // ---------------------------------
    // Error Handling
    // ---------------------------------
    override fun showGeneralOrNoInternetError(error: Throwable, eventHandler: (Event) -> Unit, showUI: Boolean, showErrorSnackbar: Boolean, errorMessageRes: Int?) {
        // Each ErrorStateHandler member delegates to commonState, which also owns the error, icon
        // and progress fields exposed above.
        commonState.showGeneralOrNoInternetError(error, eventHandler, showUI, showErrorSnackbar, errorMessageRes)
    }

    override fun handleCommonError(error: ApiErrorBase, eventHandler: (Event) -> Unit, showUI: Boolean, showErrorSnackbar: Boolean, errorMessageRes: Int?) {
        commonState.handleCommonError(error, eventHandler, showUI, showErrorSnackbar, errorMessageRes)
    }

    override fun retry() {
        commonState.retry()
    }
}
