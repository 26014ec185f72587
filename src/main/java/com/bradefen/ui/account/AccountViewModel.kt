package com.bradefen.ui.account

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.base.EventProvider
import com.bradefen.R
import com.bradefen.ui.commonViews.ValueRowViewModel
import de.ka.jamit.arch.base.BaseViewModel
import events.Event
import events.NavigationEvent
import app.user.UserProfile
import resources.ResourceProvider
import app.result.ApiErrorBase
import app.energy.subscribeMaybe
import app.ui.state.ErrorStateHandler
import app.ui.state.LoadingStateDelegate
import user.UserLoader
import java.util.Locale

class AccountViewModel(
   eventProvider: EventProvider,
   private val resProvider: ResourceProvider,
   private val getUserDataUseCase: UserLoader
) : BaseViewModel(eventProvider), ErrorStateHandler {

   /** `true` if the user already has been shown to the user, `false` otherwise */
   private var userLoaded = false

   private val profileDelegate = LoadingStateDelegate(resProvider, false)
   override val isRetryButtonVisible by profileDelegate::isRetryButtonVisible
   val loading by profileDelegate::loading
   val loadingProgress by profileDelegate::loadingProgress
   override val progressVisible by profileDelegate::progressVisible
   override val backgroundDrawable by profileDelegate::backgroundDrawable
   override val icon by profileDelegate::icon
   override val errorMessage by profileDelegate::errorMessage
   override fun retry() = profileDelegate.retry()

   override fun showGeneralOrNoInternetError(
      error: Throwable,
      eventHandler: (Event) -> Unit,
      showUI: Boolean,
      showErrorSnackbar: Boolean,
      errorMessageRes: Int?,
   ) = profileDelegate.showGeneralOrNoInternetError(
      error,
      eventHandler,
      showUI,
      showErrorSnackbar,
      errorMessageRes
   )

   override fun handleCommonError(
      error: ApiErrorBase,
      eventHandler: (Event) -> Unit,
      showUI: Boolean,
      showErrorSnackbar: Boolean,
      errorMessageRes: Int?
   ) = profileDelegate.handleCommonError(
      error,
      eventHandler,
      showUI,
      showErrorSnackbar,
      errorMessageRes
   )

   /** `true` if the refresh animation shall be shown, `false` otherwise */
   val refreshing = ObservableBoolean(false)

   val error = ObservableBoolean(false)

   object RefreshEvent : NavigationEvent()
   class EditContactEvent(val isInPhoneNumberEditMode: Boolean) : NavigationEvent()
   class ChangeEmailEvent(val emailAddress: String) : NavigationEvent()

   /** The user's full name */
   val fullName = ObservableField("")

   val customerNumberValue  = ValueRowViewModel(R.string.account_title_hint_customer_number)
   val emailAddressValue = ValueRowViewModel(R.string.account_title_hint_email_address)
   val salutationValue = ValueRowViewModel(R.string.account_title_hint_mobile)
   val addressValue = ValueRowViewModel(R.string.account_title_hint_address)


   /**
    * Shows progress for the first load. Passing false lets the loader answer from its cache.
    */
   init {
      loading.set(true)
      // load the user data and fill the views with it
      loadUser(forceRefresh = false)
   }

   /**
    * Does nothing while no email address has been bound yet.
    */
   fun onEmailClicked() =
      emailAddressValue.value.get()?.let { email -> handleEvent(ChangeEmailEvent(email)) }

   fun onEditContactClicked() {
      handleEvent(EditContactEvent(true))
   }

   /**
    * Loads the user from the use case and acts upon it by updating the UI elements.
    * @param forceRefresh tells if the data shall be explicitly refreshed from remote
    */
   fun loadUser(forceRefresh: Boolean) {
      // Failures arrive as ErrorResult inside onSuccess, so both outcomes are handled in this
      // branch.
      getUserDataUseCase.load(forceRefresh)
         .subscribeMaybe(onSuccess = { result ->
            when (result) {
               is UserLoader.UserResult.SuccessResult -> onUserLoaded(result.user)
               is UserLoader.UserResult.ErrorResult -> onUserLoadFailed(result.throwable)
            }
         })
   }

   /**
    * Called when [loadUser] delivered a user from its cache or remote.
    * Updates the UI elements by assigning them the respective value of the [user].
    * @param user the user to read the values from
    */
   private fun onUserLoaded(user: UserProfile) {
      bindAddress(user)
      salutationValue.update(user.phoneNumber)
      fullName.set("${user.firstName} ${user.lastName}")
      emailAddressValue.update(user.emailAddress)
      customerNumberValue.update(user.devNumber.toString())
      // Marks that data is on screen, so later failed refreshes keep it visible instead of
      // switching to the error state.
      userLoaded = true
      // Error, refreshing and loading flags are cleared only after every field holds the new
      // values.
      error.set(false)
      refreshing.set(false)
      loading.set(false)
   }

   /**
    * Called if an error occured while [loadUser] was executed.
    * @param throwable the caused error
    */
   private fun onUserLoadFailed(throwable: Throwable) {
      // The error UI is shown only when nothing has been displayed yet. A failed refresh keeps the
      // old data and just stops the spinners.
      if (!userLoaded) {
         error.set(true)
         showGeneralOrNoInternetError(throwable, ::handleEvent, false)
      }
      loading.set(false)
      refreshing.set(false)
   }

   /**
    * Clears a previous error before reloading and bypasses the cache.
    */
   fun refresh() {
      refreshing.set(true)
      error.set(false)
      loadUser(true)
   }


   /** Binds the user's address to the UI elements
    * @param userInfo the user that contains the address data
    */
   private fun bindAddress(userInfo: UserProfile) {
      // The country name is rendered in the user's own locale, e.g. language "de" with country
      // "DE" gives "Deutschland". An empty country code yields an empty name.
      val country = Locale(userInfo.languageCode, userInfo.countryCode)
      val countryName = country.getDisplayCountry(country.let { Locale(userInfo.languageCode, userInfo.countryCode) })
      val address = StringBuilder()
      // Example result: "Main St 5\n12345  Town\nNorth\nGermany". There is one space before the
      // house number and two before the town.
      with(address) {
         append(userInfo.street)
         append(" ")
         append(userInfo.houseNumber)
         append("\n")
         append(userInfo.zipCode)
         append("  ")
         append(userInfo.town)
         // The district and country lines are added only when they are not blank, so no empty
         // lines appear.
         append(("\n" + userInfo.district).takeIf { userInfo.district.isNotBlank() }.orEmpty())
         append(("\n" + countryName).takeIf { !countryName.isNullOrBlank() }.orEmpty())
      }
      addressValue.update(address.toString())
   }

   companion object {
      const val MAX_LINES = 8
   }
}
