package com.bradefen.ui.additionalPackages

import de.ka.jamit.arch.base.BaseViewModel
import unnamed.AdditionalPackage
import unnamed.AdditionalPackageItem
import unnamed.DateFormatter
import unnamed.ErrorHandling
import unnamed.ErrorHandlingDelegate
import unnamed.GetAdditionalPackagesUseCase
import unnamed.ItemList
import unnamed.ObservableFlag
import resources.ResourceProvider
import app.rx.extensions.plusAssign
import unnamed.subscribeWithHandlers

class AdditionalPackagesViewModel(
    private val resProvider: ResourceProvider,
    private val dateTimeFormatter: DateFormatter,
    private val getAdditionalPackagesUseCase: GetAdditionalPackagesUseCase
) : BaseViewModel(), ErrorHandling by ErrorHandlingDelegate(resProvider) {

    val loadingState: ObservableFlag = ObservableFlag(false)
    val errorState: ObservableFlag = ObservableFlag(false)
    val packageItems: ItemList<AdditionalPackageItem> = ItemList()

    init {
        // Loading starts as soon as the view model is created. loadingState stays false on this
        // first load, because only retry sets it.
        loadPackages()
    }

    fun retry() {
        // The error flag is cleared and the loading flag set before the request, so the error UI
        // does not show during the reload.
        errorState.set(false)
        loadingState.set(true)
        loadPackages()
    }

    private fun loadPackages() {
        compositeDisposable += getAdditionalPackagesUseCase()
            .subscribeWithHandlers({ error ->
                progressVisible().set(false)
                loadingState.set(false)
                // On failure both progress flags are cleared before the error is set, so loading
                // and error never show together.
                errorState.set(true)
                handleError(error, ::handleEvent)
            }, ::showPackages)
    }

    private fun showPackages(list: List<AdditionalPackage>) {
        // The whole list is replaced. errorState is not touched here because retry has already
        // cleared it.
        packageItems.setItems(list.map { AdditionalPackageItem(it, dateTimeFormatter) })
        progressVisible().set(false)
        loadingState.set(false)
    }
}
