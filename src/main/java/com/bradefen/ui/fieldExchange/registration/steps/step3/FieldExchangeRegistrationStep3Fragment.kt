/*
 * Declares the third registration step screen. It uses the same steps view model class and
 * ACTIVITY_POOL scope as the other steps, names fieldExchangeRegistrationStep3 as its destination,
 * and sets currentStep to STEP_3 on each resume.
 */
package com.bradefen.ui.fieldExchange.registration.steps.step3

import com.bradefen.ui.fieldExchange.registration.steps.FieldExchangeRegistrationStepsViewModel
import dagger.hilt.android.AndroidEntryPoint
import analytics.events.Screen
import app.analytics.ScreenAnalyticsTracker
import app.base.NavigationScope
import app.ui.binding.FragmentFieldExchangeRegistationStep3Binding
import com.bradefen.BR
import com.bradefen.R
import com.bradefen.ui.fieldExchange.registration.steps.RegistrationStep

@AndroidEntryPoint
class FieldExchangeRegistrationStep3Fragment : Hilt_FieldExchangeRegistrationStep3Fragment<FragmentFieldExchangeRegistationStep3Binding, FieldExchangeRegistrationStepsViewModel>(R.layout.fragment_field_exchange_registation_step_3, BR.viewModel, FieldExchangeRegistrationStepsViewModel::class, NavigationScope.ACTIVITY_POOL) {
    val logger = ScreenAnalyticsTracker(Screen.FieldExchangeRegistrationStep3)

    /**
     * Goes with the STEP_3 value set in onResume. Step 2 follows the same pattern with its own id.
     */
    override val destinationId: Int = R.id.fieldExchangeRegistrationStep3

    override fun onResume() {
        super.onResume()
        // Every run of onResume reports STEP_3, so the shared view model's step follows the step
        // fragment that ran onResume last.
        viewModel.currentStep = RegistrationStep.STEP_3
    }
}
