/*
 * Drives a horizontally paged, snapping list of pin-entry steps and keeps the pin state in step
 * with the page on screen. scrollListener writes the first visible position into currentPosition
 * when scrolling stops. PositionChangedCallback then sets pinVisible and either calls
 * onSelectedPosition or resets pinReady and clears disposables. advancePosition and
 * retreatPosition move the page from code and keep furthestPosition level with it, and setPin
 * stores a result and hands its pin to onPinEntered. The error and loading members all forward to
 * one LoadingStateDelegate.
 */
package com.bradefen.ui.voiceAssistant

import android.graphics.drawable.Drawable
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import app.adapters.ObservableListAdapter
import app.adapters.PageIndicatorDecoration
import app.adapters.SpacingItemDecoration
import app.base.BaseBindingViewModel
import app.base.EventProvider
import app.result.ApiErrorBase
import app.ui.state.ErrorStateHandler
import app.ui.state.LoadingStateDelegate
import app.voice.VoiceAssistantResult
import de.ka.jamit.arch.base.BaseViewModel
import events.Event
import resources.ResourceProvider

/**
 * Base view model implementation for pin entry of voice assistant integration.
 */
abstract class PinEntryBaseViewModel(eventProvider: EventProvider, private val resProvider: ResourceProvider) :
    BaseViewModel(eventProvider), ErrorStateHandler {
    /**
     * Holds all error and loading state, so every ErrorStateHandler member below reads from or
     * forwards to this one instance.
     */
    private val delegate = LoadingStateDelegate(resProvider, false)

    open val counter: ObservableInt get() = delegate.loadingProgress

    /**
     * Read by PositionChangedCallback on each position change, so a subclass override decides
     * which page shows the pin.
     */
    open val selectedIndex = 0

    /**
     * Last pin result set via [setPin].
     */
    var pendingPin: VoiceAssistantResult? = null
        /**
         * Only setPin assigns it, and it never assigns null, so it keeps the last non-null result.
         */
        private set

    /**
     * Indicates whether the current position is the [selectedIndex].
     */
    val pinVisible = ObservableBoolean(false)

    /**
     * Indicates readiness of the pin.
     */
    val pinReady = ObservableBoolean(false)

    open val itemChanges = ObservableListAdapter<BaseBindingViewModel>()

    val decorations = listOf(
        SpacingItemDecoration(
            orientation = SpacingItemDecoration.Orientation.HORIZONTAL
        ),
        PageIndicatorDecoration(resProvider)
    )

    /**
     * Makes the list come to rest on a single item, so the position scrollListener reads matches
     * the page shown.
     */
    val snapHelper = PagerSnapHelper()

    /**
     * ObservableInt.set notifies only when the value differs, so setting the same position again
     * does not rerun the callback.
     */
    val currentPosition = ObservableInt(0).also { positionObservable ->
        positionObservable.addOnPropertyChangedCallback(PositionChangedCallback(positionObservable, this))
    }

    val furthestPosition = ObservableInt(0)

    val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Reading only at idle keeps pages passed mid-swipe from toggling the pin state.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // Throws ClassCastException if the RecyclerView uses any other layout manager.
                val layoutManager: LinearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                // Example with selectedIndex 0: a swipe from page 0 to page 1 sets 1, and the
                // callback hides the pin and sets pinReady to false.
                currentPosition.set(layoutManager.findFirstVisibleItemPosition())
            }
        }
    }

    /**
     * Callback for tracking changes of [currentPosition].
     */
    class PositionChangedCallback(
        private val position: ObservableInt,
        private val viewModel: PinEntryBaseViewModel
    ) : Observable.OnPropertyChangedCallback() {
        /**
         * sender and propertyId are ignored, and the value is read straight from position.
         */
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            val actualPosition = position.get()
            viewModel.pinVisible.set(actualPosition == viewModel.selectedIndex)
            if (actualPosition == viewModel.selectedIndex) {
                viewModel.onSelectedPosition()
            } else {
                viewModel.pinReady.set(false)
                // Leaving the selected page drops the view model's disposables along with the
                // ready flag.
                viewModel.disposables.clear()
            }
        }
    }

    /**
     * Override to be notified when the index of current position changes to [selectedIndex].
     */
    open fun onSelectedPosition() {}

    /**
     * Example: at page 3 with furthestPosition 3, the user swipes back to 2, and this call sets
     * current to 3 again. Because furthest already equals 3, notifyChange fires its observers
     * anyway.
     */
    fun advancePosition() {
        currentPosition.set(currentPosition.get() + 1)
        if (furthestPosition.get() == currentPosition.get()) furthestPosition.notifyChange() else furthestPosition.set(
            currentPosition.get()
        )
    }

    /**
     * Nothing stops the value going below zero, so callers must only call this when
     * currentPosition is above 0.
     */
    fun retreatPosition() {
        // currentPosition moves back, which triggers its callback, and furthestPosition follows it
        // as in advancePosition, so the list scrolls back to that step.
        currentPosition.set(currentPosition.get() - 1)
        // Furthest follows downward too, so going from 3 to 2 sets furthestPosition to 2.
        if (furthestPosition.get() == currentPosition.get()) furthestPosition.notifyChange() else furthestPosition.set(
            currentPosition.get()
        )
    }

    /**
     * A null result changes nothing. pendingPin is set before pinReady and onPinEntered, so
     * observers and subclasses already see the new result.
     */
    fun setPin(result: VoiceAssistantResult?) {
        result?.run {
            pendingPin = this
            pinReady.set(true)
            onPinEntered(this.pin)
        }
    }

    /**
     * Override to be notified when a pin has been entered.
     *
     * @param pin Pin being entered.
     */
    open fun onPinEntered(pin: String) {}

    /**
     * Override to be notified on finish.
     */
    open fun onFinish() {}

    /**
     * Each access reads through to the delegate, and the other overrides below do the same.
     */
    override val icon: ObservableField<Drawable> get() = delegate.icon

    override val errorMessage: ObservableField<String> get() = delegate.errorMessage

    override val backgroundDrawable: ObservableField<Drawable> get() = delegate.backgroundDrawable

    override val progressVisible: ObservableBoolean get() = delegate.progressVisible

    override fun showGeneralOrNoInternetError(
        error: Throwable,
        eventHandler: (Event) -> Unit,
        showUI: Boolean,
        showErrorSnackbar: Boolean,
        errorMessageRes: Int?
    ) {
        delegate.showGeneralOrNoInternetError(error, eventHandler, showUI, showErrorSnackbar, errorMessageRes)
    }

    override val isRetryButtonVisible: Boolean get() = delegate.isRetryButtonVisible

    override fun handleCommonError(
        error: ApiErrorBase,
        eventHandler: (Event) -> Unit,
        showUI: Boolean,
        showErrorSnackbar: Boolean,
        errorMessageRes: Int?
    ) {
        delegate.handleCommonError(error, eventHandler, showUI, showErrorSnackbar, errorMessageRes)
    }

    override fun retry() {
        delegate.retry()
    }
}
