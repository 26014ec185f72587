/*
 * Declares the second registration step screen. It uses the steps view model class shared by the
 * other step fragments, names fieldExchangeRegistrationStep2 as its destination, and sends its
 * screen analytics event once per fragment creation.
 */
package com.bradefen.ui.fieldExchange.registration.steps.step2

import android.content.Context
import android.os.Bundle
import com.bradefen.ui.fieldExchange.registration.steps.FieldExchangeRegistrationStepsViewModel
import dagger.hilt.android.AndroidEntryPoint
import analytics.events.Screen
import app.analytics.ScreenAnalyticsTracker
import app.base.NavigationScope
import app.ui.binding.FragmentFieldExchangeRegistationStep2Binding
import com.bradefen.BR
import com.bradefen.R
import com.bradefen.ui.fieldExchange.registration.steps.RegistrationStep

@AndroidEntryPoint
class FieldExchangeRegistrationStep2Fragment : Hilt_FieldExchangeRegistrationStep2Fragment<FragmentFieldExchangeRegistationStep2Binding, FieldExchangeRegistrationStepsViewModel>(R.layout.fragment_field_exchange_registation_step_2, BR.viewModel, FieldExchangeRegistrationStepsViewModel::class, NavigationScope.ACTIVITY_POOL) {
    val logger = ScreenAnalyticsTracker(Screen.FieldExchangeRegistrationStep2)

    override val destinationId: Int = R.id.fieldExchangeRegistrationStep2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireContext works in onCreate because a fragment is attached before onCreate runs.
        // The event is sent again whenever the fragment is recreated, for example after a
        // configuration change, but not on each resume.
        initLogger(requireContext())
    }

    override fun onResume() {
        super.onResume()
        // Every run of onResume reports STEP_2 to the shared view model.
        viewModel.currentStep = RegistrationStep.STEP_2
    }

    /**
     * Initialises the logger with whatever context the caller passes. onCreate passes the fragment's own
     * context.
     */
    fun initLogger(appContext: Context) {
        logger.sendScreenEvent(appContext)
    }
}
