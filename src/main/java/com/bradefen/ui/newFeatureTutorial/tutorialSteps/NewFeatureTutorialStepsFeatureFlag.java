/*
 * Reports whether the tutorial steps feature is on; isEnabled() always returns true.
 */
package com.bradefen.ui.newFeatureTutorial.tutorialSteps;

public final class NewFeatureTutorialStepsFeatureFlag {
    public static boolean isEnabled() {
        return true;
    }
}
