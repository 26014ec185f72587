/*
 * Drives a settings screen for the BriteNia feature. It loads a BriteNiaSettings snapshot through
 * GetBriteNiaSettingsUseCase, spreads it into three or four numeric TimeInputViewModel fields, and
 * sends edits back through UpdateBriteNiaSettingsUseCase. applySettings is the one path that turns
 * a snapshot into field values, min/max ranges, range labels and info text; it runs after a load,
 * after a successful save, and to roll back after a failed save. Every input calls validateInputs
 * on change, which checks ranges and cross-field ordering and decides saveEnabled. Loading, error
 * and retry state is handed to LoadingStateDelegate.
 */
package com.bradefen.ui.briteNia

import app.adapters.ObservableListAdapter
import app.adapters.SpacingItemDecoration
import android.graphics.drawable.Drawable
import android.text.InputType
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope
import com.bradefen.R
import com.bradefen.ui.commonViews.TimeInputViewModel
import com.bradefen.ui.popupcontent.CustomSnackbar
import de.ka.jamit.arch.base.BaseViewModel
import events.Event
import app.result.ApiErrorBase
import app.base.EventProvider
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger
import resources.ResourceProvider
import smartgrid.BriteNiaConfigurationMetadata
import smartgrid.BriteNiaSettings
import snackbar.ShowSnackbarEvent
import app.ui.state.ErrorStateHandler
import app.ui.state.LoadingStateDelegate
import app.usecase.britenia.GetBriteNiaSettingsUseCase
import app.usecase.britenia.UpdateBriteNiaSettingsUseCase

class BriteNiaViewModel(
    eventProvider: EventProvider,
    private val resProvider: ResourceProvider,
    val getBriteNiaSettingsUseCase: GetBriteNiaSettingsUseCase,
    val updateBriteNiaSettingsUseCase: UpdateBriteNiaSettingsUseCase,
) : BaseViewModel(eventProvider), ErrorStateHandler {

    /**
     * Holds the loading, progress, error-message and icon state. The ErrorStateHandler overrides
     * and the loading/loadingProgress getters at the bottom all forward to it.
     */
    private val baseDelegate = LoadingStateDelegate(resProvider)
    val settingsLoaded = ObservableBoolean(false)
    val editable = ObservableBoolean(false)
    val showAdvanced = ObservableBoolean(false)
    val saveInProgress = ObservableBoolean(false)
    val loadingFailed = ObservableBoolean(false)
    val saveEnabled = ObservableBoolean(false)
    val briteNiaEnabled = ObservableBoolean(false)
    /**
     * Last snapshot passed to applySettings. It is the baseline for hasChangedValues, the fallback
     * for unparseable fields in saveSettings, and what a failed save rolls back to. It stays null
     * until a load succeeds, and saveSettings does nothing while it is null.
     */
    private var briteNiaSettings: BriteNiaSettings? = null
    val infoText = ObservableField<String>()
    val infoTextRes = ObservableInt(0)
    /**
     * Items bound to the list. setupInputs fills it with three inputs, or with four when the
     * loaded settings carry a shutdown level.
     */
    val options = ObservableListAdapter<TimeInputViewModel>()
    val selectionEnabled = ObservableBoolean(false)
    /**
     * True only when the last applied settings had a non-null shutdownLevelInWatt. It gates every
     * use of optionalInput in validation, change detection and saving.
     */
    private var hasOptionalField: Boolean = false

    companion object

    /**
     * Item spacing for the inputs list, taken from the extra-small padding dimension.
     */
    val icon3 = SpacingItemDecoration(
        resProvider.getDimension(R.dimen.padding_extra_small)
    )

    /**
     * Allowed values per input, rebuilt from metadata by updateRanges. The numbering does not
     * follow the input names: firstRange checks optionalInput, secondRange checks primaryInput,
     * thirdRange checks secondaryInput and fourthRange checks tertiaryInput. Until settings load
     * they are empty, so every in-range check fails.
     */
    private var firstRange: IntRange = IntRange.EMPTY
    private var secondRange: IntRange = IntRange.EMPTY
    private var thirdRange: IntRange = IntRange.EMPTY
    private var fourthRange: IntRange = IntRange.EMPTY

    /**
     * Only ever notified, never set. nextTextInputFocusDown uses it to make bound views
     * re-evaluate.
     */
    val refreshTrigger = ObservableBoolean(true)

    /**
     * Compares each field's text with the stored snapshot; with no snapshot, every field counts as
     * changed. The !! and toInt calls rely on validateInputs evaluating this only after isAllValid
     * is true, so the required fields have already passed their range checks. The optional field
     * counts only when it is shown.
     */
    private fun hasChangedValues(): Boolean {
        val settings = briteNiaSettings
        val primaryChanged = settings == null || primaryInput.text.get()!!.toInt() != settings.switchingTimeInMinutes
        val secondaryChanged = settings == null || secondaryInput.text.get()!!.toInt() != settings.startRecommendationInWatt
        val tertiaryChanged = settings == null || tertiaryInput.text.get()!!.toInt() != settings.startCommandInWatt
        val optionalChanged = hasOptionalField && (settings == null || optionalInput.text.get()!!.toInt() != settings.shutdownLevelInWatt)
        return primaryChanged || secondaryChanged || tertiaryChanged || optionalChanged
    }

    /**
     * Reads the error flags that validateInputs has just written. These flags also cover the
     * cross-field rules (optional below secondary, tertiary not below secondary), which isAllValid
     * leaves out.
     */
    private fun anyInputInvalid(): Boolean = primaryInput.errorVisible.get() ||
            secondaryInput.errorVisible.get() ||
            optionalInput.errorVisible.get() ||
            tertiaryInput.errorVisible.get()

    /**
     * Passed to every input as its focus-down callback. It fires a change on refreshTrigger rather
     * than moving focus itself.
     */
    private fun nextTextInputFocusDown() {
        refreshTrigger.notifyChange()
    }
    /**
     * Order matters. The snapshot and briteNiaEnabled must be set before setupInputs, which copies
     * briteNiaEnabled into selectionEnabled and sets hasOptionalField. settingsLoaded is raised
     * only after all fields, ranges and labels are filled.
     */
    private fun applySettings(briteNiaSettings: BriteNiaSettings) {
        this.briteNiaSettings = briteNiaSettings
        briteNiaEnabled.set(briteNiaSettings.enabled)
        setupInputs(briteNiaSettings)
        updateInputValues(briteNiaSettings)
        updateInfoText(briteNiaSettings)
        updateRanges(briteNiaSettings.briteNiaConfigurationMetadata)
        updateLabels(briteNiaSettings.briteNiaConfigurationMetadata)
        settingsLoaded.set(true)
    }

    private fun setupInputs(briteNiaSettings: BriteNiaSettings) {
        val inputs = mutableListOf(primaryInput, secondaryInput, tertiaryInput)
        hasOptionalField = briteNiaSettings.shutdownLevelInWatt != null
        if (hasOptionalField) {
            // Index 1 places the shutdown field second, giving the order primary, optional,
            // secondary, tertiary.
            inputs.add(1, optionalInput)
        }
        options.replaceItems(inputs)
        // Inputs are selectable only while the feature is enabled in the applied settings.
        selectionEnabled.set(briteNiaEnabled.get())
    }

    private fun updateInputValues(briteNiaSettings: BriteNiaSettings) {
        primaryInput.setText(briteNiaSettings.switchingTimeInMinutes.toString())
        secondaryInput.setText(briteNiaSettings.startRecommendationInWatt.toString())
        tertiaryInput.setText(briteNiaSettings.startCommandInWatt.toString())
        optionalInput.setText(briteNiaSettings.shutdownLevelInWatt.toString())
    }

    /**
     * Switching time in minutes, checked against secondRange. Each input uses validateInputs as
     * its validator, so an edit to any field revalidates all four.
     */
    private val primaryInput = TimeInputViewModel(
            resourceProvider = resProvider,
            hintRes = R.string.sg_ready_time_box_hint,
            unitRes = R.string.unit_minutes,
            infoRes = R.string.sg_ready_time_box_info,
            validateInput = ::validateInputs,
            backgroundColorRes = R.color.colorPrimary,
            parent = this,
            nextFocusDown = ::nextTextInputFocusDown
        )

    private val secondaryInput = TimeInputViewModel(
            resourceProvider = resProvider,
            hintRes = R.string.sg_ready_power_proposal_box_hint,
            unitRes = R.string.unit_watts,
            infoRes = R.string.sg_ready_power_proposal_box_info,
            validateInput = ::validateInputs,
            backgroundColorRes = R.color.colorPrimary,
            parent = this,
            nextFocusDown = ::nextTextInputFocusDown
        )

    private val tertiaryInput = TimeInputViewModel(
            resourceProvider = resProvider,
            hintRes = R.string.sg_ready_power_command_box_hint,
            unitRes = R.string.unit_watts,
            infoRes = R.string.sg_ready_power_command_box_info,
            validateInput = ::validateInputs,
            backgroundColorRes = R.color.colorPrimary,
            parent = this,
            nextFocusDown = ::nextTextInputFocusDown
        )

    /**
     * Shutdown level. Unlike the other three inputs it accepts signed numbers, so negative values
     * can be typed and validateInputs may see a lone minus sign mid-entry.
     */
    private val optionalInput = TimeInputViewModel(
            resourceProvider = resProvider,
            hintRes = R.string.sg_ready_shutdown_level_box_hint,
            unitRes = R.string.unit_watts,
            infoRes = R.string.sg_ready_shutdown_level_box_info,
            validateInput = ::validateInputs,
            backgroundColorRes = R.color.colorPrimary,
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED,
            parent = this,
            nextFocusDown = ::nextTextInputFocusDown
        )

    /**
     * When the feature is enabled, the text combines the state's title and description into the
     * state-info format, and the footnote resource comes from the state. When it is disabled, both
     * fall back to fixed strings.
     */
    private fun updateInfoText(briteNiaSettings: BriteNiaSettings) {
        if (briteNiaSettings.enabled) {
            infoText.set(
                resProvider.getFormattedString(
                    R.string.sg_ready_device_state_info,
                    resProvider.getString(briteNiaSettings.state.getTitleRes()),
                    briteNiaSettings.state.getDescription(resProvider)
                )
            )
            infoTextRes.set(briteNiaSettings.state.getDescriptionRes())
        } else {
            infoText.set(resProvider.getString(R.string.sg_ready_info_text_when_disabled))
            infoTextRes.set(R.string.sg_ready_info_text_when_disabled_asterisk)
        }
    }

    /**
     * Each IntRange includes both ends, so a metadata min of 0 and max of 60 accepts both 0 and
     * 60.
     */
    private fun updateRanges(briteNiaConfigurationMetadata: BriteNiaConfigurationMetadata) {
        firstRange = IntRange(
            briteNiaConfigurationMetadata.shutdownLevelInWattMinValue,
            briteNiaConfigurationMetadata.shutdownLevelInWattMaxValue
        )
        secondRange = IntRange(
            briteNiaConfigurationMetadata.smartGridReadyTimeInMinutesMinValue,
            briteNiaConfigurationMetadata.smartGridReadyTimeInMinutesMaxValue
        )
        thirdRange = IntRange(
            briteNiaConfigurationMetadata.smartGridReadyPowerProposalInWattMinValue,
            briteNiaConfigurationMetadata.smartGridReadyPowerProposalInWattMaxValue
        )
        fourthRange = IntRange(
            briteNiaConfigurationMetadata.smartGridReadyPowerCommandInWattMinValue,
            briteNiaConfigurationMetadata.smartGridReadyPowerCommandInWattMaxValue
        )
    }

    /**
     * Labels use the same metadata min/max pairs as updateRanges, so the bounds shown under each
     * field match the ones enforced.
     */
    private fun updateLabels(briteNiaConfigurationMetadata: BriteNiaConfigurationMetadata) {
        primaryInput.rangeText.set(
            resProvider.getFormattedString(
                R.string.sg_ready_time_box_range,
                briteNiaConfigurationMetadata.smartGridReadyTimeInMinutesMinValue,
                briteNiaConfigurationMetadata.smartGridReadyTimeInMinutesMaxValue
            )
        )
        secondaryInput.rangeText.set(
            resProvider.getFormattedString(
                R.string.sg_ready_power_proposal_box_range,
                briteNiaConfigurationMetadata.smartGridReadyPowerProposalInWattMinValue,
                briteNiaConfigurationMetadata.smartGridReadyPowerProposalInWattMaxValue
            )
        )
        tertiaryInput.rangeText.set(
            resProvider.getFormattedString(
                R.string.sg_ready_power_command_box_range,
                briteNiaConfigurationMetadata.smartGridReadyPowerCommandInWattMinValue,
                briteNiaConfigurationMetadata.smartGridReadyPowerCommandInWattMaxValue
            )
        )
        optionalInput.rangeText.set(
            resProvider.getFormattedString(
                R.string.sg_ready_shutdown_level_box_range,
                briteNiaConfigurationMetadata.shutdownLevelInWattMinValue,
                briteNiaConfigurationMetadata.shutdownLevelInWattMaxValue
            )
        )
    }

    /**
     * True when the field is filled, numeric and inside its matching range. IntRange.contains
     * returns false for a null Int, so missing text fails the check instead of throwing.
     */
    private fun isPrimaryInRange(): Boolean =
        primaryInput.isFilled() && primaryInput.isNumeric() && secondRange.contains(primaryInput.text.get()?.toInt())

    private fun isSecondaryInRange(): Boolean =
        secondaryInput.isFilled() && secondaryInput.isNumeric() && thirdRange.contains(secondaryInput.text.get()?.toInt())

    private fun isTertiaryInRange(): Boolean =
        tertiaryInput.isFilled() && tertiaryInput.isNumeric() && fourthRange.contains(tertiaryInput.text.get()?.toInt())

    private fun isOptionalInRange(): Boolean =
        optionalInput.isFilled() && optionalInput.isNumeric() && firstRange.contains(optionalInput.text.get()?.toInt())

    /**
     * Sets each field's errorVisible, then saveEnabled. Saving needs no raised error flags, all
     * required fields valid, and at least one value different from the stored snapshot.
     */
    private fun validateInputs() {
        val primaryFilledInRange = isPrimaryInRange()
        val secondaryFilledInRange = isSecondaryInRange()
        val tertiaryFilledInRange = isTertiaryInRange()
        val optionalFilledInRange = isOptionalInRange()

        // A hidden shutdown field counts as valid, so it never blocks saving.
        val optionalValueValid = !hasOptionalField || optionalFilledInRange

        primaryInput.apply { errorVisible.set(!primaryFilledInRange) }
        // The below-secondary rule applies only once both values have passed their own range
        // checks.
        if (hasOptionalField && optionalValueValid && secondaryFilledInRange) {
            // A lone minus sign maps to null and is flagged as an error instead of reaching toInt.
            val optionalValue = optionalInput.textOrEmpty.takeIf { it != "-" }?.toInt()
            val secondaryValue = secondaryInput.textOrEmpty.toInt()

            // the optional value has to stay below the secondary value
            val allowedRangeForOptional = -1000 until secondaryValue

            optionalInput.apply { errorVisible.set(optionalValue == null || !allowedRangeForOptional.contains(optionalValue)) }
        } else {
            optionalInput.apply { errorVisible.set(!optionalValueValid) }
        }

        secondaryInput.apply { errorVisible.set(!secondaryFilledInRange) }
        // Tertiary may equal secondary but not fall below it: with secondary 2000, tertiary 1500
        // is flagged and 2000 passes.
        if (tertiaryFilledInRange && secondaryFilledInRange) {
            tertiaryInput.apply { errorVisible.set(text.get()!!.toInt() < secondaryInput.text.get()!!.toInt()) }
        } else {
            tertiaryInput.apply { errorVisible.set(!tertiaryFilledInRange) }
        }
        // Cross-field errors are not part of this value; anyInputInvalid picks them up from the
        // flags set above.
        val isAllValid = primaryFilledInRange && secondaryFilledInRange && tertiaryFilledInRange && (!hasOptionalField || optionalValueValid)
        saveEnabled.set(!anyInputInvalid() && isAllValid && hasChangedValues())
    }

    /**
     * editable and showAdvanced hold these values only while the reload runs, because both
     * branches of loadData reset them to false.
     */
    fun setEditMode(fromToggle: Boolean) {
        loadingFailed.set(false)
        editable.set(!fromToggle)
        showAdvanced.set(fromToggle)
        loadData()
    }

    fun loadData() {
        viewModelScope.launch {
                val result = getBriteNiaSettingsUseCase()
                // Waits 250 ms after the use case returns, before any state changes, whatever the
                // outcome.
                delay(250)
                when (result) {
                    is GetBriteNiaSettingsUseCase.BriteNiaSettingsResult.Success -> {
                        loading.set(false)
                        editable.set(false)
                        showAdvanced.set(false)
                        applySettings(result.briteNiaSettings)
                    }

                    is GetBriteNiaSettingsUseCase.BriteNiaSettingsResult.Error -> {
                        // Clears settingsLoaded and raises loadingFailed. The last applied
                        // snapshot is kept, so a later save still uses it.
                        settingsLoaded.set(false)
                        loading.set(false)
                        editable.set(false)
                        loadingFailed.set(true)
                        showAdvanced.set(false)
                        // Error display goes through the delegate, with handleEvent dispatching
                        // any events it produces.
                        handleCommonError(result.commonError, ::handleEvent)
                    }
                }
            
        }
    }

    /**
     * Sends the current field values without a success snackbar. savingAdvanced true keeps
     * showAdvanced up and saveInProgress down during the call.
     */
    fun refreshSettings() {
        saveSettings(false, true)
    }

    /**
     * Returns early until a load has succeeded. currentSettings is captured before the coroutine
     * starts, so a rollback uses the snapshot from the moment of the call.
     */
    fun saveSettings(showSuccessMessage: Boolean, savingAdvanced: Boolean) {
        val currentSettings = briteNiaSettings
            ?: return
        viewModelScope.launch {
                // Stays off for the whole request. Nothing here turns it back on; only a later
                // validateInputs can.
                saveEnabled.set(false)
                val updatedEnabled = briteNiaEnabled.get()
                // For the local copy, empty or unparseable text falls back to the stored value,
                // and a hidden shutdown field becomes null.
                val updatedPrimaryInput = primaryInput.text.get()?.toIntOrNull()
                    ?: currentSettings.switchingTimeInMinutes
                val updatedSecondaryInput = secondaryInput.text.get()?.toIntOrNull()
                    ?: currentSettings.startRecommendationInWatt
                val updatedTertiaryInput = tertiaryInput.text.get()?.toIntOrNull()
                    ?: currentSettings.startCommandInWatt
                val updatedOptionalInput =
                    if (hasOptionalField) optionalInput.text.get()?.toIntOrNull() ?: currentSettings.shutdownLevelInWatt else null

                val updatedSettings = currentSettings.copy(
                    enabled = updatedEnabled,
                    switchingTimeInMinutes = updatedPrimaryInput,
                    startRecommendationInWatt = updatedSecondaryInput,
                    startCommandInWatt = updatedTertiaryInput,
                    shutdownLevelInWatt = updatedOptionalInput
                )
                showAdvanced.set(savingAdvanced)
                saveInProgress.set(!savingAdvanced)
                // The request itself receives the parsed text directly, so an unparseable field is
                // sent as null. The fallbacks above affect only updatedSettings.
                val result = updateBriteNiaSettingsUseCase.update(
                    enabled = briteNiaEnabled.get(),
                    modeChangeDelayInMinutes = primaryInput.text.get()?.toIntOrNull(),
                    powerOnProposalThresholdInWatt = secondaryInput.text.get()?.toIntOrNull(),
                    powerOnCommandThresholdInWatt = tertiaryInput.text.get()?.toIntOrNull(),
                    shutdownThresholdInWatt = if (hasOptionalField) optionalInput.text.get()?.toIntOrNull() else null
                )
                when (result) {
                    UpdateBriteNiaSettingsUseCase.UpdateBriteNiaResult.Success -> {
                        // Applies the locally built copy without reloading, so the fields, ranges
                        // and info text reflect what was sent.
                        applySettings(updatedSettings)
                        if (showSuccessMessage) {
                            handleEvent(
                                ShowSnackbarEvent(
                                    CustomSnackbar.SnackbarConfig(
                                        CustomSnackbar.SnackbarType.SUCCESS,
                                        R.string.settings_success_message
                                    )
                                )
                            )
                        }
                    }

                    is UpdateBriteNiaSettingsUseCase.UpdateBriteNiaResult.Error -> {
                        // Rolls the UI back to the snapshot from before the save. Every error type
                        // is logged and shown as the no-internet snackbar.
                        applySettings(currentSettings)
                        Logger.error(result.commonError.toString())
                        handleEvent(
                            ShowSnackbarEvent(
                                CustomSnackbar.SnackbarConfig(
                                    CustomSnackbar.SnackbarType.ERROR,
                                    R.string.error_message_no_internet
                                )
                            )
                        )
                    }

                }
                // Runs after either outcome and leaves the screen read-only.
                editable.set(false)
                showAdvanced.set(false)
                saveInProgress.set(false)
        }
    }

    /**
     * This and the ErrorStateHandler members below forward to baseDelegate with no extra logic.
     */
    override val progressVisible: ObservableBoolean get() = baseDelegate.progressVisible

    override fun showGeneralOrNoInternetError(
        error: Throwable,
        eventHandler: (Event) -> Unit,
        showUI: Boolean,
        showErrorSnackbar: Boolean,
        errorMessageRes: Int?
    ) = baseDelegate.showGeneralOrNoInternetError(error, eventHandler, showUI, showErrorSnackbar, errorMessageRes)

    override val isRetryButtonVisible: Boolean get() = baseDelegate.isRetryButtonVisible
    override fun handleCommonError(
        error: ApiErrorBase,
        eventHandler: (Event) -> Unit,
        showUI: Boolean,
        showErrorSnackbar: Boolean,
        errorMessageRes: Int?
    ) = baseDelegate.handleCommonError(error, eventHandler, showUI, showErrorSnackbar, errorMessageRes)

    override fun retry() = baseDelegate.retry()

    override val backgroundDrawable: ObservableField<Drawable> get() = baseDelegate.backgroundDrawable
    override val errorMessage: ObservableField<String> get() = baseDelegate.errorMessage
    val loadingProgress: ObservableInt get() = baseDelegate.loadingProgress
    /**
     * loadData clears this on both outcomes. It is read from the delegate rather than stored here.
     */
    val loading: ObservableBoolean get() = baseDelegate.loading
    override val icon: ObservableField<Drawable> get() = baseDelegate.icon
}
