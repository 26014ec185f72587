/*
 * Declares the first numbered registration step screen, bound to the steps view model class with
 * ACTIVITY_POOL scope. Its only behaviour of its own is setting currentStep to STEP_1 each time it
 * resumes.
 */
package com.bradefen.ui.fieldExchange.registration.steps.step1

import android.os.Bundle
import com.bradefen.ui.fieldExchange.registration.steps.FieldExchangeRegistrationStepsViewModel
import dagger.hilt.android.AndroidEntryPoint
import analytics.events.Screen
import app.analytics.ScreenAnalyticsTracker
import app.base.NavigationScope
import app.ui.binding.FragmentFieldExchangeRegistationStep1Binding
import com.bradefen.BR
import com.bradefen.R
import com.bradefen.ui.fieldExchange.registration.steps.RegistrationStep

@AndroidEntryPoint
class FieldExchangeRegistrationStep1Fragment : Hilt_FieldExchangeRegistrationStep1Fragment<FragmentFieldExchangeRegistationStep1Binding, FieldExchangeRegistrationStepsViewModel>(R.layout.fragment_field_exchange_registation_step_1, BR.viewModel, FieldExchangeRegistrationStepsViewModel::class, NavigationScope.ACTIVITY_POOL) {
    val logger = ScreenAnalyticsTracker(Screen.FieldExchangeRegistrationStep1)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Every run of onResume reports STEP_1, so the shared view model's step follows whichever step
        // fragment ran onResume last.
        viewModel.currentStep = RegistrationStep.STEP_1
    }
}
