package com.bradefen.ui.fieldExchange.registration.steps.step1

import android.os.Bundle
import com.bradefen.ui.fieldExchange.registration.steps.FieldExchangeRegistrationStepsViewModel
import dagger.hilt.android.AndroidEntryPoint
import com.bradefen.BR
import unnamed.FragmentFieldExchangeRegistationStep1Binding
import unnamed.Layouts
import unnamed.Logger
import unnamed.RegistrationStep
import unnamed.ViewModelPool

@AndroidEntryPoint
class FieldExchangeRegistrationStep1Fragment : Hilt_FieldExchangeRegistrationStep1Fragment<FragmentFieldExchangeRegistationStep1Binding, FieldExchangeRegistrationStepsViewModel>(Layouts.fragment_field_exchange_registation_step_1, BR.viewModel, FieldExchangeRegistrationStepsViewModel::class, ViewModelPool.ACTIVITY_POOL) {
    val logger = Logger("FieldExchangeRegistrationStep1")

    /**
     * Only delegates to super. This step does no setup of its own.
     */
    override fun G0(savedInstanceState: Bundle?) {
        super.G0(savedInstanceState)
    }

    override fun b1() {
        super.b1()
        // Every run of b1 reports STEP_1, so the shared view model's step follows whichever step
        // fragment ran b1 last.
        viewModel.updateStep(RegistrationStep.STEP_1)
    }
}
