/*
 * Drives the tutorial carousel. The adapter holds one page per TutorialStep2 entry followed by a
 * final page, and the scroll listener records the settled page in currentPage. A callback then
 * turns that value into isLastStep. advanceStep moves currentPage forward by one and pushes the
 * same index into selectedPage, whose observers are notified even when the value is unchanged.
 */
package com.bradefen.ui.newFeatureTutorial.tutorialSteps

import app.adapters.ObservableListAdapter
import app.adapters.PageIndicatorDecoration
import app.adapters.SpacingItemDecoration
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import app.base.BaseBindingViewModel
import app.base.EventProvider
import app.preferences.AppPreferences
import resources.ResourceProvider
import app.tutorial.NewFeatureTutorialBaseViewModel
import app.userinformation.UserInformationHelper

class NewFeatureTutorialStepsViewModel(
    eventProvider: EventProvider,
    resProvider: ResourceProvider,
    settingsRepo: AppPreferences,
    userInformationHelper: UserInformationHelper
) : NewFeatureTutorialBaseViewModel(
    eventProvider,
    resProvider,
    settingsRepo,
    userInformationHelper
) {

    val isLastStep = ObservableBoolean(false)

    /**
     * Each step item's postpone action ends the tutorial through onTutorialDismissed.
     */
    val adapter = ObservableListAdapter<BaseBindingViewModel>().apply {
        TutorialStep2.entries.forEach { tutorialStep ->
            add(
                StepItem(tutorialStep) {
                   onTutorialDismissed()
                },
            )
        }
        add(FinalStepItem())
    }

    val snapHelper = PagerSnapHelper()

    val itemDecorations: List<RecyclerView.ItemDecoration> = listOf(
        SpacingItemDecoration(
            orientation = SpacingItemDecoration.Orientation.HORIZONTAL
        ),
        PageIndicatorDecoration(resProvider)
    )

    val currentPage = ObservableInt(0)
    val selectedPage = ObservableInt(0)

    val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Only settled scrolls update the page, so positions passed during a swipe are
            // ignored. The cast requires the RecyclerView to use a LinearLayoutManager.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val position = layoutManager.findFirstVisibleItemPosition()
                currentPage.set(position)
            }
        }
    }

    init {
        // Observe current page to update whether the last step is shown
        currentPage.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable?, propertyId: Int) {
                // With the single EMPTY step the adapter has two items, so isLastStep is true only
                // at page 1. The callback fires only when currentPage changes, so isLastStep
                // starts false.
                isLastStep.set(currentPage.get() == adapter.itemCount - 1)
            }
        })
    }

    fun advanceStep() {
        currentPage.set(currentPage.get().inc())
        // ObservableInt.set notifies only when the value changes, so notifyChange makes observers
        // react when selectedPage already holds the new index.
        if (selectedPage.get() == currentPage.get()) {
            selectedPage.notifyChange()
        } else {
            selectedPage.set(currentPage.get())
        }
    }
}
