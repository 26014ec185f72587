/*
 * Shows the registration screen with the same view model class and ACTIVITY_POOL scope as the
 * numbered step fragments. It starts a photo upload once its view exists and leaves the screen
 * when the view model posts a CancelEvent.
 */
package com.bradefen.ui.fieldExchange.registration.steps.register

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.bradefen.ui.fieldExchange.registration.steps.FieldExchangeRegistrationStepsViewModel
import dagger.hilt.android.AndroidEntryPoint
import analytics.events.Screen
import app.analytics.ScreenAnalyticsTracker
import app.base.NavigationScope
import app.ui.binding.FragmentFieldExchangeRegisterBinding
import com.bradefen.BR
import com.bradefen.R
import events.NavigationEvent

@AndroidEntryPoint
class FieldExchangeRegisterFragment : Hilt_FieldExchangeRegisterFragment<FragmentFieldExchangeRegisterBinding, FieldExchangeRegistrationStepsViewModel>(R.layout.fragment_field_exchange_register, BR.viewModel, FieldExchangeRegistrationStepsViewModel::class, NavigationScope.ACTIVITY_POOL) {
    val logger = ScreenAnalyticsTracker(Screen.FieldExchangeRegister)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on each view creation, so a rebuilt view starts another upload.
        viewModel.uploadPhotos()
    }

    override fun onEvent(event: NavigationEvent) {
        super.onEvent(event)
        when (event) {
            is FieldExchangeRegistrationStepsViewModel.CancelEvent -> {
                // Popping returns to the destination below this one. Any other event is handled
                // only by the super call above.
                findNavController().popBackStack()
            }
        }
    }
}
