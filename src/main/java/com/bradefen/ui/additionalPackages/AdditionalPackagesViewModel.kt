/*
 * Loads the additional-packages list once on construction and again on each retry, turning each
 * package into a list item formatted by the date-time formatter. loadingState, errorState and the
 * inherited progressVisible flag describe the load for the bound layout. Errors are reported
 * through the delegated ErrorStateHandler as a general or no-internet message.
 */
package com.bradefen.ui.additionalPackages

import androidx.databinding.ObservableBoolean
import app.adapters.ObservableListAdapter
import app.base.EventProvider
import app.binding.adapters.DateTimeFormatter2
import app.domain.abilities.GetAdditionalPackagesUseCase
import app.energy.subscribeMaybe
import app.rx.extensions.plusAssign
import app.ui.state.ErrorStateHandler
import app.ui.state.LoadingStateDelegate
import com.bradefen.data.api.supportedAbilities.models.AdditionalPackageDto
import de.ka.jamit.arch.base.BaseViewModel
import resources.ResourceProvider

class AdditionalPackagesViewModel(
    eventProvider: EventProvider,
    private val resProvider: ResourceProvider,
    private val dateTimeFormatter: DateTimeFormatter2,
    private val getAdditionalPackagesUseCase: GetAdditionalPackagesUseCase
) : BaseViewModel(eventProvider), ErrorStateHandler by LoadingStateDelegate(resProvider) {

    val loadingState: ObservableBoolean = ObservableBoolean(false)
    val errorState: ObservableBoolean = ObservableBoolean(false)
    val packageItems: ObservableListAdapter<AdditionalPackageItem> = ObservableListAdapter()

    init {
        loadPackages()
    }

    /**
     * Hides the error view and shows loading before running the same request again.
     */
    override fun retry() {
        errorState.set(false)
        loadingState.set(true)
        loadPackages()
    }

    private fun loadPackages() {
        // The subscription is added to disposables; the first callback handles errors and the
        // second receives the list.
        disposables += getAdditionalPackagesUseCase()
            .subscribeMaybe({ error ->
                progressVisible.set(false)
                loadingState.set(false)
                errorState.set(true)
                showGeneralOrNoInternetError(error, ::handleEvent)
            }, ::showPackages)
    }

    private fun showPackages(list: List<AdditionalPackageDto>) {
        // Replaces the whole list, so a later retry does not duplicate items.
        packageItems.replaceItems(list.map { AdditionalPackageItem(it, dateTimeFormatter) })
        progressVisible.set(false)
        loadingState.set(false)
    }
}
