/*
 * Carousel page for one tutorial step. onPostponeClicked forwards to the callback given at
 * construction, which the steps view model uses to end the tutorial.
 */
package com.bradefen.ui.newFeatureTutorial.tutorialSteps

import app.base.BaseBindingViewModel
import com.bradefen.R

class StepItem(
    val tutorialStep : TutorialStep2,
    private val postponeFeatureTutorialCallback: () -> Unit,
) : BaseBindingViewModel(R.layout.layout_new_feature_tutorial_item) {

    fun onPostponeClicked() {
        postponeFeatureTutorialCallback()
    }
}
