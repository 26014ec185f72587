package com.bradefen.ui.fieldExchange.registration.steps.step3

import com.bradefen.ui.fieldExchange.registration.steps.FieldExchangeRegistrationStepsViewModel
import dagger.hilt.android.AndroidEntryPoint
import com.bradefen.BR
import unnamed.FragmentFieldExchangeRegistationStep3Binding
import unnamed.Ids
import unnamed.Layouts
import unnamed.Logger
import unnamed.RegistrationStep
import unnamed.ViewModelPool

@AndroidEntryPoint
class FieldExchangeRegistrationStep3Fragment : Hilt_FieldExchangeRegistrationStep3Fragment<FragmentFieldExchangeRegistationStep3Binding, FieldExchangeRegistrationStepsViewModel>(Layouts.fragment_field_exchange_registation_step_3, BR.viewModel, FieldExchangeRegistrationStepsViewModel::class, ViewModelPool.ACTIVITY_POOL) {
    val logger = Logger("FieldExchangeRegistrationStep3")

    /**
     * Overrides the base destinationId with this step's id.
     */
    override val destinationId: Int = Ids.fieldExchangeRegistrationStep3

    override fun b1() {
        super.b1()
        // Every run of b1 reports STEP_3, so the shared view model's step follows the step
        // fragment that ran b1 last.
        viewModel.updateStep(RegistrationStep.STEP_3)
    }
}
