/*
 * Assembles the help screen's list from four items in a fixed order: a navigation block, the
 * installer section, contact details and social media links. The navigation block gets this view
 * model's private navigate functions as callbacks, and those functions post events that
 * HelpFragment turns into navigation. The other items receive the resource provider, their use
 * cases and this view model as parent.
 */
package com.bradefen.ui.help

import app.adapters.ObservableListAdapter
import app.adapters.SpacingItemDecoration
import app.base.BaseBindingViewModel
import app.base.EventProvider
import com.bradefen.R
import de.ka.jamit.arch.base.BaseViewModel
import events.NavigationEvent
import app.help2.HelpContactItem
import app.help2.HelpInstallerItem
import app.help2.HelpNavigationItem
import app.help2.SocialMediaItem
import app.domain.usecase.GetInstallerUseCase
import resources.ResourceProvider
import app.help.GetSocialMediaLinksUseCase

class HelpViewModel(
    eventProvider: EventProvider,
    private val resourceProvider: ResourceProvider,
    getInstallerUseCase: GetInstallerUseCase,
    getSocialMediaLinksUseCase: GetSocialMediaLinksUseCase
) : BaseViewModel(eventProvider) {

    /**
     * Kept in its own field so that refresh can reach the same instance that sits in the list.
     */
    val installerSection = HelpInstallerItem(resourceProvider, getInstallerUseCase, this)

    val items = ObservableListAdapter<BaseBindingViewModel>().apply {
        // The function references let the item trigger navigation without holding the event
        // machinery itself.
        add(HelpNavigationItem(::navigateToFAQ, ::navigateToContactService))
        add(installerSection)
        add(HelpContactItem(resourceProvider, this@HelpViewModel))
        add(SocialMediaItem(resourceProvider, getSocialMediaLinksUseCase, parent = this@HelpViewModel))
    }
    val bannerItem =
        SpacingItemDecoration(resourceProvider.getDimension(R.dimen.spacing_half_normal))

    private fun navigateToContactService() {
        postEvent(NavigateToContactServiceEvent)
    }

    private fun navigateToFAQ() {
        postEvent(NavigateToFaqEvent)
    }

    fun refresh(){
        // The section is marked as loading before loadData starts, so the loading flag is already
        // set while the data is fetched again.
        installerSection.loading.set(true)
        installerSection.loadData()
    }

    /**
     * Both events are singleton objects, which HelpFragment.onEvent matches by type with is.
     */
    object NavigateToContactServiceEvent : NavigationEvent()
    object NavigateToFaqEvent : NavigationEvent()
}
