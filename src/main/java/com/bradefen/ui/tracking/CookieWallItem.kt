/*
 * Backs the tracking options layout with three consent toggles, each paired with a title and
 * detail row. Each toggle starts from a value read from the tracker. A property callback writes
 * every later change back to the tracker, so the toggle methods and two-way binding reach the
 * tracker the same way. Closing only invokes the callback passed in by the owning view model.
 */
package com.bradefen.ui.tracking

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import app.analytics2.AnalyticsTracker
import app.base.BaseBindingViewModel
import resources.ResourceProvider
import com.bradefen.ui.commonViews.ValueRowViewModel
import com.bradefen.R

class CookieWallItem(
  resProvider: ResourceProvider,
  firebaseRepository: AnalyticsTracker,
  val isCancellable: Boolean = false,
  private val onDismissCallback: () -> Unit
) : BaseBindingViewModel(R.layout.item_tracking_options) {

  /**
   * The start value comes from isReady(). The callback is added after construction and
   * ObservableBoolean notifies only on a real change, so that start value is never written back.
   * Inside the callback, it refers to this toggle.
   */
  val analyticsToggle = ObservableBoolean(firebaseRepository.isReady()).also {
    it.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
      override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
        firebaseRepository.setCrashlyticsEnabled(it.get())
      }
    })
  }

  val analyticsDetail = ValueRowViewModel(R.string.cookies_analytics_title).apply {
    update(resProvider.getString(R.string.cookies_analytics_detail))
  }

  val marketingToggle = ObservableBoolean(firebaseRepository.isDebugBuild()).also {
    it.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
      override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
        firebaseRepository.setAnalyticsEnabled(it.get())
      }
    })
  }

  val marketingDetail = ValueRowViewModel(R.string.cookies_marketing_title).apply {
    update(resProvider.getString(R.string.cookies_marketing_detail))
  }

  val functionalToggle = ObservableBoolean(firebaseRepository.isTrackingEnabled()).also {
    it.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
      override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
        firebaseRepository.setPerformanceEnabled(it.get())
      }
    })
  }

  val functionalDetail = ValueRowViewModel(R.string.cookies_functional_title).apply {
    update(resProvider.getString(R.string.cookies_functional_detail))
  }

  fun dismissDialog() {
    onDismissCallback()
  }

  /**
   * Flipping the value fires the callback. For example, true becomes false, which calls
   * setPerformanceEnabled(false).
   */
  fun toggleFunctional() {
    functionalToggle.set(!functionalToggle.get())
  }

  fun toggleAnalytics() {
    analyticsToggle.set(!analyticsToggle.get())
  }

  fun toggleMarketing() {
    marketingToggle.set(!marketingToggle.get())
  }

  fun onCloseClicked() {
    dismissDialog()
  }
}
