/*
 * Lists the tutorial steps, each with image, title and description resource ids.
 */
package com.bradefen.ui.newFeatureTutorial.tutorialSteps

enum class TutorialStep2(
    val imageRes: Int,
    val title: Int,
    val description: Int
) {
    EMPTY(0, 0, 0);

    companion object {
        const val NEW_FEATURE_TUTORIAL_FEATURE_NAME = "monitor"

        /**
         * True only with two or more entries, so with just EMPTY it is false.
         */
        fun isMultiStep() = entries.isNotEmpty() && entries.size != 1
    }
}
