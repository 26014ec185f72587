/*
 * Backs the provider selection sheet with observable fields for the header, info text, radio list
 * and loading or error state. On creation it loads the user's name for the header, reads the
 * current tariff type into isFixedTariffSelected, and asks whether the new tariff is fixed. It
 * then uses that answer to pick the info text and load providers. A selection is kept as a
 * provider name. Next stores it as the temporary provider and posts ProceedToTariffDialogEvent.
 * Error display is delegated to LoadingStateDelegate, and retry reloads only the provider list.
 */
package com.bradefen.ui.electricityTariffSettings.providerSelection

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.base.EventProvider
import app.energy.InternetDisconnectedException
import app.energy.subscribeMaybe
import androidx.lifecycle.viewModelScope
import resources.ResourceProvider
import app.result.ApiErrorBase
import app.tariff.usecase.GetElectricityProvidersUseCase
import app.tariff.usecase.GetElectricityTariffTypeUseCase
import app.tariff.usecase.IsNewSelectedTariffTypeFixedUseCase
import app.tariff.usecase.SetTempElectricityProviderUseCase
import app.tariff.usecase.TariffRefresher
import app.tariff.usecase.TariffType
import app.ui.state.ErrorStateHandler
import app.ui.state.LoadingStateDelegate
import com.bradefen.R
import com.bradefen.ui.electricityTariffSettings.ElectricityTariffSettingsBaseViewModel
import com.bradefen.ui.electricityTariffSettings.getTariffLabel
import events.Event
import kotlinx.coroutines.launch
import user.UserLoader
import viewmodels.RadioButtonViewModel

class ElectricityProviderSelectionViewModel(
    eventProvider: EventProvider,
    private val resProvider: ResourceProvider,
    private val isNewSelectedTariffTypeFixedUseCase: IsNewSelectedTariffTypeFixedUseCase,
    private val getUserDataUseCase: UserLoader,
    private val getElectricityTariffTypeUseCase: GetElectricityTariffTypeUseCase,
    private val getElectricityProvidersUseCase: GetElectricityProvidersUseCase,
    clearNewTariffSettingsCacheUseCase: TariffRefresher,
    private val setTempElectricityProviderUseCase: SetTempElectricityProviderUseCase,
) : ElectricityTariffSettingsBaseViewModel(eventProvider, clearNewTariffSettingsCacheUseCase),
    ErrorStateHandler {
    val infoText = ObservableField("")
    val headerText = ObservableField("")
    val providers = ObservableField(emptyList<RadioButtonViewModel>())

    val hasError = ObservableBoolean(false)

    override val isRetryButtonVisible: Boolean get() = stateDelegate.isRetryButtonVisible

    /**
     * Holds a provider name rather than an index. It is seeded from the preselected entry on load
     * and replaced by radio clicks. While it is null, Next does nothing.
     */
    private var selectedProviderId: String? = null

    /**
     * Stays true until the use case answers. retry reuses it rather than asking again.
     */
    private var isNewTariffFixed: Boolean = true

    /**
     * Describes the current tariff, not the new one. The fragment reads it when the sheet is
     * dismissed.
     */
    val isFixedTariffSelected = ObservableBoolean(false)

    private val stateDelegate =
        LoadingStateDelegate(
            resourceProvider = resProvider,
            backgroundColorRes = R.color.error_state_color,
        )

    override val backgroundDrawable get() = stateDelegate.backgroundDrawable

    val delegateBinding get() = stateDelegate.loadingProgress

    val loadingVisible get() = stateDelegate.loading

    override val errorMessage get() = stateDelegate.errorMessage

    override val icon get() = stateDelegate.icon

    override val progressVisible get() = stateDelegate.progressVisible

    init {
        // Loading is shown before either coroutine starts. Only loadProviderList turns it off,
        // after any outcome.
        loadingVisible.set(true)
        observeUserData()
        // Runs independently of the provider load below, so it may finish before or after the list
        // appears.
        viewModelScope.launch {
            // Only TariffMode counts as fixed. For Unknown, the flag keeps its initial false.
            when (getElectricityTariffTypeUseCase()) {
                is TariffType.TariffMode -> isFixedTariffSelected.set(true)
                is TariffType.ContractType -> isFixedTariffSelected.set(false)
                is TariffType.PaymentType -> isFixedTariffSelected.set(false)
                is TariffType.Unknown -> {}
            }
        }
        viewModelScope.launch {
            // The list and info text follow the new tariff's type, not the current type read
            // above.
            isNewTariffFixed = isNewSelectedTariffTypeFixedUseCase()
            setInfoText(isNewTariffFixed)
            loadProviderList(isNewTariffFixed)
        }
    }

    private suspend fun loadProviderList(isFixedTariff: Boolean) {
        when (val providerList = getElectricityProvidersUseCase(isFixedTariff)) {
            is GetElectricityProvidersUseCase.TariffResult.Success -> {
                hasError.set(false)
                providers.set(
                    providerList.providers.map { provider ->
                        if (provider.selected) {
                            // If several providers come back marked selected, the last one in the
                            // list wins.
                            selectedProviderId = provider.name
                        }
                        RadioButtonViewModel(
                            provider.getTariffLabel(resProvider),
                            provider.selected,
                        ).apply {
                            // A click only records the name. The saved provider changes only when
                            // Next is pressed.
                            clickListener = View.OnClickListener { selectedProviderId = provider.name }
                        }
                    },
                )
            }

            is GetElectricityProvidersUseCase.TariffResult.ProvidersFailure.Unknown -> {
                // The unknown failure is shown as a general error built from an empty
                // IllegalStateException.
                hasError.set(true)
                showGeneralOrNoInternetError(IllegalStateException(""), NoOpErrorHandler)
            }

            is GetElectricityProvidersUseCase.TariffResult.ProvidersFailure.NoInternetConnection -> {
                hasError.set(true)
                // The no-internet failure passes InternetDisconnectedException, so the delegate
                // can tell the two failures apart.
                showGeneralOrNoInternetError(InternetDisconnectedException(), NoOpEventHandler)
            }
        }
        loadingVisible.set(false)
    }

    private fun setInfoText(isFixedTariff: Boolean) {
        infoText.set(
            resProvider.getString(
                when {
                    isFixedTariff -> R.string.electricity_provider_selection_info_fixed
                    else -> R.string.electricity_provider_selection_info_flexible
                },
            ),
        )
    }

    private fun observeUserData() {
        // Only a SuccessResult sets the header. Any other result leaves headerText empty.
        getUserDataUseCase.load().subscribeMaybe(
            onSuccess = {
                if (it is UserLoader.UserResult.SuccessResult) {
                    headerText.set(resProvider.getString(R.string.electricity_provider_selection_title, it.user.displayName()))
                }
            },
        )
    }

    fun onNextButtonClicked() {
        viewModelScope.launch {
            selectedProviderId?.let {
                // Turns off cache clearing before storing the temporary provider. Otherwise, the
                // dismiss that follows navigation would clear the provider just chosen.
                setClearCacheOnDismiss(false)
                setTempElectricityProviderUseCase(it)
                postEvent(ProceedToTariffDialogEvent)
            }
        }
    }

    /**
     * Both error entry points forward all arguments unchanged to the shared state delegate.
     */
    override fun showGeneralOrNoInternetError(
        error: Throwable,
        eventHandler: (Event) -> Unit,
        showUI: Boolean,
        showErrorSnackbar: Boolean,
        errorMessageRes: Int?,
    ) {
        stateDelegate.showGeneralOrNoInternetError(error, eventHandler, showUI, showErrorSnackbar, errorMessageRes)
    }

    override fun handleCommonError(
        error: ApiErrorBase,
        eventHandler: (Event) -> Unit,
        showUI: Boolean,
        showErrorSnackbar: Boolean,
        errorMessageRes: Int?,
    ) {
        stateDelegate.handleCommonError(error, eventHandler, showUI, showErrorSnackbar, errorMessageRes)
    }

    override fun retry() {
        // Resets the error and loading state before reloading with the stored isNewTariffFixed.
        // The header and current tariff type are not fetched again.
        hasError.set(false)
        loadingVisible.set(true)
        viewModelScope.launch {
            loadProviderList(isNewTariffFixed)
        }
    }

    /**
     * Both handlers drop every event they receive, so error states raised here trigger no
     * follow-up action.
     */
    private object NoOpEventHandler : (Event) -> Unit {
        override fun invoke(p1: Event) {}
    }

    private object NoOpErrorHandler : (Event) -> Unit {
        override fun invoke(p1: Event) {}
    }
}
