/*
 * Loads the user's Open API tokens and splits them into a granted list and a pending list bound to
 * the screen. loadData runs once from init and again on retryLoad, setting the loading, error and
 * placeholder flags according to the result. Each item view model gets callbacks back into this
 * class: grant moves a token from pending to granted after a short delay, deny drops it from
 * pending, and revoke drops it from granted. After each list change, updateListVisibility and,
 * except after revoke, updateSummaryText bring the flags and the subtitle back in step.
 */
package com.bradefen.ui.openapi

import app.binding.adapters.DateTimeFormatter2
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import com.bradefen.R
import app.model.ItemDetail
import app.result.ApiErrorBase
import app.token.model.TokenState
import app.base.EventProvider
import de.ka.jamit.arch.base.BaseViewModel
import app.energy.createHandler
import ui.openapi.items.GrantedTokenItemViewModel
import ui.openapi.items.PendingTokenItemViewModel
import kotlinx.coroutines.launch
import app.adapters.DividerItemDecoration
import app.adapters.ObservableListAdapter
import app.adapters.SpacingItemDecoration
import resources.ResourceProvider
import app.ui.state.ErrorStateHandler
import app.ui.state.LoadingStateDelegate
import app.usecase.openapi.DenyOpenApiTokenUseCase
import app.usecase.openapi.GetOpenApiTokensUseCase
import app.usecase.openapi.GetOpenApiTokensUseCase.GetOpenApiTokensResult
import app.usecase.openapi.GrantOpenApiTokenUseCase
import app.usecase.openapi.RevokeOpenApiTokenUseCase

/**
 * ErrorStateHandler is implemented by delegation to a LoadingStateDelegate built from the same
 * resProvider.
 */
class OpenApiViewModel(
    eventProvider: EventProvider,
    private val getOpenApiTokensUseCase: GetOpenApiTokensUseCase,
    private val grantOpenApiTokenUseCase: GrantOpenApiTokenUseCase,
    private val revokeOpenApiTokensUseCase: RevokeOpenApiTokenUseCase,
    private val denyOpenApiTokenUseCase: DenyOpenApiTokenUseCase,
    private val resProvider: ResourceProvider,
    private val dateTimeFormatter: DateTimeFormatter2
) : BaseViewModel(eventProvider),
    ErrorStateHandler by LoadingStateDelegate(resProvider) {
    /**
     * Starts false; only retryLoad sets it to true, and loadData clears it on both success and
     * failure.
     */
    val loadingVisible =
        ObservableBoolean(false)
    val errorVisible =
        ObservableBoolean(false)
    /**
     * Starts true and is cleared by the first load result, success or failure; nothing in this
     * class sets it back.
     */
    val placeholderVisible =
        ObservableBoolean(true)
    val grantedListVisible =
        ObservableBoolean(false)
    val pendingListVisible =
        ObservableBoolean(false)
    /**
     * Starts with the without-request subtitle, which matches the empty pending list before the
     * first load.
     */
    val summaryText =
        ObservableField(resProvider.getString(R.string.open_api__label__information_without_request_subtitle))
    val grantedTokens =
        ObservableListAdapter<GrantedTokenItemViewModel>()
    val grantedListDecoration =
        DividerItemDecoration(resProvider.getDrawable(R.drawable.divider_endpoint_list))
    val pendingTokens =
        ObservableListAdapter<PendingTokenItemViewModel>()
    val emptyStateConfig =
        SpacingItemDecoration(resProvider.getDimension(R.dimen.dp72))

    init {
        loadData()
    }

    /**
     * Hides the error and shows loading before it reloads; the result in loadData clears loading
     * again.
     */
    fun retryLoad() {
        errorVisible.set(false)
        loadingVisible.set(true)
        loadData()
    }

    /**
     * Each flag is true only while its adapter holds at least one item; for example, 0 pending
     * items hides the pending list.
     */
    private fun updateListVisibility() {
        grantedListVisible.set(grantedTokens.getItemCount() > 0)
        pendingListVisible.set(pendingTokens.getItemCount() > 0)
    }

    private fun denyToken(openApiToken: ItemDetail) {
        // Matches on ItemDetail equality and removes only the first match; an unknown token gives
        // index -1, so nothing is removed, but visibility and summary are still refreshed.
        pendingTokens.items.indexOfFirst { it.openApiToken == openApiToken }.takeIf { it >= 0 }
            ?.let { pendingTokens.removeAt(it) }
        updateListVisibility()
        updateSummaryText()
    }

    /**
     * Given to item view models so their failures reach handleCommonError, with handleEvent as the
     * sink and both flags false, just like a failed load.
     */
    private fun errorHandler(error: ApiErrorBase) =
        handleCommonError(error, this::handleEvent, false, false)

    private fun grantToken(openApiToken: ItemDetail) {
        // A grant takes effect only for a token still in the pending list; index -1 skips both the
        // removal and the delayed add, so granting the same token twice adds it only once.
        pendingTokens.items.indexOfFirst { it.openApiToken == openApiToken }.takeIf { it >= 0 }
            ?.let {
                // Between this removal and the 200 ms callback, the token is in neither list, and
                // visibility and summary are not refreshed until finishGrant runs.
                pendingTokens.removeAt(
                    it
                )
                // Add the token to the granted list shortly after removing it from the pending list
                createHandler().postDelayed({ finishGrant(openApiToken) }, 200)
            }
    }

    /**
     * Builds a granted item wired to revokeToken, just as populateLists does for GRANTED tokens;
     * the refreshed summary can now switch to the without-request subtitle if that was the last
     * pending item.
     */
    private fun finishGrant(openApiToken: ItemDetail) {
        grantedTokens.add(
            GrantedTokenItemViewModel(
                openApiToken,
                revokeOpenApiTokensUseCase,
                this::revokeToken,
                this::errorHandler,
                dateTimeFormatter,
                this
            )
        )
        updateListVisibility()
        updateSummaryText()
    }

    private fun loadData() {
        // Runs in viewModelScope, so the load is cancelled together with the view model; success
        // rebuilds both lists, failure shows the error flag and passes commonError on.
        viewModelScope.launch {
            when (val result = getOpenApiTokensUseCase()) {
                is GetOpenApiTokensResult.Success -> {
                    errorVisible.set(false)
                    loadingVisible.set(false)
                    placeholderVisible.set(false)
                    populateLists(result.openApiTokens)
                }
                is GetOpenApiTokensResult.Failure -> {
                    errorVisible.set(true)
                    loadingVisible.set(false)
                    placeholderVisible.set(false)
                    handleCommonError(result.commonError, this@OpenApiViewModel::handleEvent, false, false)
                }
            }
        }
    }

    private fun populateLists(tokenList: List<ItemDetail>) {
        // Both adapters are cleared first so that a retry replaces the items instead of adding to
        // them.
        grantedTokens.clearItems()
        pendingTokens.clearItems()
        // Tokens in any other state are dropped; for example, states GRANTED, PENDING and one
        // other give one granted item and one pending item.
        tokenList.filter { it.tokenState == TokenState.GRANTED || it.tokenState == TokenState.PENDING }
            .forEach { openApiToken ->
                if (openApiToken.tokenState == TokenState.GRANTED) {
                    grantedTokens.add(
                        GrantedTokenItemViewModel(
                            openApiToken,
                            revokeOpenApiTokensUseCase,
                            this::revokeToken,
                            this::errorHandler,
                            dateTimeFormatter,
                            this
                        )
                    )
                } else {
                    // Because of the filter above, only PENDING tokens reach this branch.
                    pendingTokens.add(
                        PendingTokenItemViewModel(
                            this,
                            openApiToken,
                            grantOpenApiTokenUseCase,
                            this::grantToken,
                            denyOpenApiTokenUseCase,
                            this::denyToken,
                            this::errorHandler,
                            dateTimeFormatter
                        )
                    )
                }
            }
        updateListVisibility()
        updateSummaryText()
    }

    private fun revokeToken(openApiToken: ItemDetail) {
        // The summary is not refreshed here because it depends only on the pending count, which a
        // revoke does not change.
        grantedTokens.items.indexOfFirst { it.openApiToken == openApiToken }.takeIf { it >= 0 }
            ?.let { grantedTokens.removeAt(it) }
        updateListVisibility()
    }

    private fun updateSummaryText() {
        // Any pending item selects the with-request subtitle; zero pending items select the
        // without-request one.
        summaryText.set(
            if (pendingTokens.getItemCount() > 0) resProvider.getString(R.string.open_api__label__information_with_request_subtitle)
            else resProvider.getString(
                R.string.open_api__label__information_without_request_subtitle
            )
        )
    }
}
