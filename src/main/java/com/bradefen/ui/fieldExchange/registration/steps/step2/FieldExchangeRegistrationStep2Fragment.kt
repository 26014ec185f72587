package com.bradefen.ui.fieldExchange.registration.steps.step2

import android.content.Context
import android.os.Bundle
import com.bradefen.ui.fieldExchange.registration.steps.FieldExchangeRegistrationStepsViewModel
import dagger.hilt.android.AndroidEntryPoint
import com.bradefen.BR
import unnamed.FragmentFieldExchangeRegistationStep2Binding
import unnamed.Ids
import unnamed.Layouts
import unnamed.Logger
import unnamed.RegistrationStep
import unnamed.ViewModelPool

@AndroidEntryPoint
class FieldExchangeRegistrationStep2Fragment : Hilt_FieldExchangeRegistrationStep2Fragment<FragmentFieldExchangeRegistationStep2Binding, FieldExchangeRegistrationStepsViewModel>(Layouts.fragment_field_exchange_registation_step_2, BR.viewModel, FieldExchangeRegistrationStepsViewModel::class, ViewModelPool.ACTIVITY_POOL) {
    val logger = Logger("FieldExchangeRegistrationStep2")

    /**
     * Overrides the base destinationId with this step's id.
     */
    override val destinationId: Int = Ids.fieldExchangeRegistrationStep2

    override fun G0(savedInstanceState: Bundle?) {
        super.G0(savedInstanceState)
        // requireContext throws if the fragment has no context yet, so the logger is initialised
        // only once one exists.
        initLogger(requireContext())
    }

    override fun b1() {
        super.b1()
        // Every run of b1 reports STEP_2 to the shared view model.
        viewModel.updateStep(RegistrationStep.STEP_2)
    }

    /**
     * Initialises the logger with whatever context the caller passes. G0 passes the fragment's own
     * context.
     */
    fun initLogger(appContext: Context) {
        logger.init(appContext)
    }
}
