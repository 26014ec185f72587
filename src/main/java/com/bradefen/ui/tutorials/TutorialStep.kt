package com.bradefen.ui.tutorials

import tutorial.TutorialStepConfig
import java.io.Serializable

//Tutorial step holding its configuration and its x/y coordinates
class TutorialStep(
    val config: TutorialStepConfig = TutorialStepConfig.DASHBOARD_TUTORIAL_STEP_1,
    var x: Int = 0,
    var y: Int = 0
) : Serializable
