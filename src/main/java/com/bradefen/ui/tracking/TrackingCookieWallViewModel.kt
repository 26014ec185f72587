/*
 * Drives the consent wall. The main button runs whichever CookieOption is current, and its label
 * follows that option through buttonTextId. Running the second option, or calling acceptAll, sets
 * up and initializes the tracker, processes user information and posts an empty event.
 */
package com.bradefen.ui.tracking

import android.text.method.LinkMovementMethod
import android.text.method.MovementMethod
import androidx.annotation.StringRes
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsTracker
import app.di.AppConfig
import app.base.EventProvider
import resources.ResourceProvider
import app.userinformation.UserInformationHelper
import de.ka.jamit.arch.base.BaseViewModel
import kotlinx.coroutines.launch
import com.bradefen.R

class TrackingCookieWallViewModel(
  val appConfig: AppConfig,
  eventProvider: EventProvider,
  resProvider: ResourceProvider,
  val firebaseRepository: AnalyticsTracker,
  val userInformationHelper: UserInformationHelper
) : BaseViewModel(eventProvider) {

  /**
   * Assigning a value copies its text id into buttonTextId, or 0 when the value is null. The null
   * initializer writes the field directly and skips this setter.
   */
  private var currentOption: CookieOption? = null
    set(value) {
      field = value
      buttonTextId.set(value?.textId ?: 0)
    }

  val loading = ObservableBoolean(false)

  val buttonTextId = ObservableInt()

  val dialogItem = CookieWallItem(resProvider, firebaseRepository) {}

  val linkMovementMethod: MovementMethod = LinkMovementMethod.getInstance()

  /**
   * This block must stay below buttonTextId because the setter runs here and uses it. It takes two
   * taps: the first shows loading and switches the label to cookies_accept, and the second
   * commits. That path leaves the three tracker flags as the dialogItem toggles set them.
   */
  init {
    currentOption = CookieOption(R.string.cookies_second_accept) {
      loading.set(true)
      currentOption = CookieOption(R.string.cookies_accept) {
        viewModelScope.launch {
          firebaseRepository.setStoreBuild(appConfig.isProductionRelease)
          firebaseRepository.initialize()
          userInformationHelper.processState()
          postEvent(EmptyEvent)
        }
      }
    }
  }


  /**
   * Unlike the two-tap path, this turns on all three tracker flags before the same setup sequence.
   */
  fun acceptAll() {
    viewModelScope.launch {
      firebaseRepository.setPerformanceEnabled(true)
      firebaseRepository.setCrashlyticsEnabled(true)
      firebaseRepository.setAnalyticsEnabled(true)
      firebaseRepository.setStoreBuild(appConfig.isProductionRelease)
      firebaseRepository.initialize()
      userInformationHelper.processState()
      postEvent(EmptyEvent)
    }
  }

  fun runCurrentAction() {
    currentOption?.action?.invoke()
  }

  inner class CookieOption(@StringRes val textId: Int, val action: () -> Unit)
}
