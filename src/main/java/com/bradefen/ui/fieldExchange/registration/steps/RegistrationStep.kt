package com.bradefen.ui.fieldExchange.registration.steps

import com.bradefen.R

/**
 * The four registration steps; [navigationId] is the destination that follows the step.
 */
enum class RegistrationStep(val stepNumber: Int, val navigationId: Int?) {
    STEP_1(1, R.id.fieldExchangeRegistrationStep2),
    STEP_2(2, R.id.fieldExchangeRegistrationStep3),
    STEP_3(3, R.id.fieldExchangeRegistrationStep4),
    STEP_4(4, R.id.fieldExchangeRegister)
}
