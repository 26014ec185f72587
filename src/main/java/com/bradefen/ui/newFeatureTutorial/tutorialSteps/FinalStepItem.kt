/*
 * Closing page of the tutorial carousel, added after every step item.
 */
package com.bradefen.ui.newFeatureTutorial.tutorialSteps

import app.base.BaseBindingViewModel
import com.bradefen.R

class FinalStepItem : BaseBindingViewModel(R.layout.layout_new_feature_tutorial_end)
